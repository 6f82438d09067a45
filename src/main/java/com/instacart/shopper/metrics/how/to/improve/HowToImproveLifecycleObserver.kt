/*
 * Hosts the how-to-improve screen for an activity, acting as a view model store owner and
 * lifecycle owner by passing both through to the activity. On create it sets the Compose content,
 * which renders the scaffold from the screen and top-nav view models' state streams. It then sends
 * the screen-load and help-center binding events. It also subscribes to view effects to start
 * navigation or show an error. That subscription sits in a composite disposable tied to the
 * ON_DESTROY event.
 */
package com.instacart.shopper.metrics.how.to.improve

import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_how_to_improveimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.showMetricsDefaultError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class HowToImproveLifecycleObserver(
    private val activity: HowToImproveActivity,
    private val topNavFactory: TopNavComposeVM.Factory,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<HowToImproveVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Collects the view-effect subscription so it can be released with the lifecycle.
     */
    private val disposables = CompositeDisposable()

    init {
        // Lifecycle here is the activity's, so the disposables follow the activity's destroy
        // event.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The factory is wrapped in a lambda so topNavFactory.create runs only when the delegate
     * invokes it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    val vm: HowToImproveVM by ViewModelDelegate(HowToImproveVM::class.java, { factory }, false)

    /**
     * Forwarding lifecycle and store makes view models resolved through this observer share the
     * activity's scope.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // The default HowToImproveState() is rendered until the view model's first emission.
            val viewState = vm.viewState.subscribeAsState(HowToImproveState())
            val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            // Keyed on vm, the same callback instance survives recompositions, so the scaffold
            // gets a new one only if vm changes.
            val onEvent = remember(vm) { vm::processInput }

            HowToImproveScaffold(onEvent, topNavViewState.value, viewState.value)
        }

        // Events go out after setContent is called; until the view models emit, the default states
        // supply the content.
        vm.processInput(HowToImproveEvent.ScreenLoad())
        topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Metrics.HowToImprove("how_to_improve")))

        // Use the owning team's logger when one is registered, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_metrics_how_to_improveimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are handled on the main thread because both branches touch the activity; stream
        // errors go to the logger instead of being thrown.
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is HowToImproveEffect.Navigate -> activity.startActivity(intentProvider.intentFor(effect.route))
                    is HowToImproveEffect.Error -> activity.showMetricsDefaultError()
                }
            }, { e ->
                logger.e(e)
            })
            .let { disposables += it }
    }
}
