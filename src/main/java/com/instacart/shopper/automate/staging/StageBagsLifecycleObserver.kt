/*
 * Hosts the bag-staging screen inside an activity, acting as its lifecycle and view-model-store
 * owner by borrowing both from the activity. On create it sets Compose content that renders the
 * view model's state and sends user input back to it. It then observes one-shot effects on the
 * main thread to show a scan-success message. Subscriptions sit in a composite disposable that is
 * cleared on destroy.
 */
package com.instacart.shopper.automate.staging

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.automate.staging.screen.StageBagsScaffold
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_stagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.success.showScanSuccess
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class StageBagsLifecycleObserver(
    private val activity: ComponentActivity,
    private val orientations: OrientationsImpl,
    factory: ISViewModelFactory<StageBagsVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val disposables = CompositeDisposable()

    /**
     * Built by the given factory through the delegate, against this object's view-model store.
     */
    val vm: StageBagsVM by ViewModelDelegate(StageBagsVM::class.java, { factory }, false)

    init {
        // Clears the disposables when this owner's lifecycle, which is the activity's, reaches
        // ON_DESTROY.
        LifecycleDisposable(
            lifecycleOwner = this,
            clearEvent = Lifecycle.Event.ON_DESTROY,
            compositeDisposable = disposables
        )
    }

    /**
     * Delegating to the activity ties the view model and disposal to the activity's lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Renders the default empty state until the stream emits; stream errors go to the
            // error helper.
            val viewState by vm.viewState.subscribeAsState(
                initial = StageBagsState(),
                onError = { activity.showIDSError(it) }
            )
            // Input from the scaffold goes straight to the view model as events.
            StageBagsScaffold(viewState, vm::processInput)
        }
        // errors go to the code owner's team logger when one is registered
        val team = Codeowner_sharedshopper_automate_stagingimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Showing the message touches UI, so effects are observed on the main thread. The error
        // callback logs failures, so RxJava does not raise an unhandled-error exception.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is StageBagsEffect.DisplayScanSuccess -> {
                        activity.showScanSuccess(
                            title = effect.stringResourceParams.run {
                                // The params' format arguments are spread as varargs, so one
                                // argument fills a single placeholder.
                                activity.getString(
                                    stringRes,
                                    *formatArgs.toTypedArray()
                                )
                            },
                            description = null,
                            onDismiss = {}
                        )
                    }
                }
            }, { logger.e(it) })

        // load the initial staged bags into state
        vm.processInput(StageBagsEvent.LoadStagedBags())
        // Shows orientation content keyed to this screen's identifier once setup and the initial
        // load request are done.
        orientations.show(activity, "ultrafast_bag_staging")
    }
}
