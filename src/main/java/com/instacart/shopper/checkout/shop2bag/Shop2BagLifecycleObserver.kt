/*
 * Hosts the bag-checkout screen on a ComponentActivity. The observer lends itself the activity's
 * lifecycle and view-model store, so its view models live in the activity's store. On create it
 * sets Compose content bound to the screen and top-nav view states, then sends the load and
 * batch-bind events. It then turns view effects into navigation, screen brightness changes or
 * finishing the activity. All subscriptions sit in one composite that is disposed on destroy.
 */
package com.instacart.shopper.checkout.shop2bag

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.checkout.barcode.FullScreenTrackingCardRoute
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_shop2bagimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.DataBarImpl
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class Shop2BagLifecycleObserver(
    private val batchId: BatchId,
    private val activity: ComponentActivity,
    private val topNavFactory: TopNavComposeVM.Factory,
    factory: ISViewModelFactory<Shop2BagVM>,
    private val intentProvider: DefaultIntentProvider,
    private val dataBar: DataBarImpl
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {
    private val disposables = CompositeDisposable()

    init {
        // Because lifecycle forwards to the activity, this disposes the effect subscription when
        // the activity is destroyed.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The delegate looks the view model up in viewModelStore, which is the activity's store, so it
     * outlives configuration changes.
     */
    val vm: Shop2BagVM by ViewModelDelegate(Shop2BagVM::class.java, { factory }, false)
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Keyed on this, the same error lambda is reused across recompositions.
            val onStateError = remember(this) {
                { e: Throwable -> activity.showIDSError(e) }
            }

            // Until the first emission the screen renders a default Shop2BagState. Stream errors
            // are shown to the user.
            val shopperIdViewState by vm.viewState.subscribeAsState(Shop2BagState(), onError = onStateError)
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            Shop2BagScaffold(
                viewState = shopperIdViewState,
                topNavViewState = topNavViewState,
                dataBar = dataBar,
                eventConsumer = remember(vm) { vm::processInput }
            )
        }

        // These events go out after setContent, so the UI is already subscribed when state starts
        // arriving.
        vm.processInput(Shop2BagEvent.ScreenLoad())
        topNavVM.processInput(
            TopNavEvent.BindActiveBatch(
                batchId = batchId.value,
                batchSupportType = BatchSupportType.CHECKOUT
            )
        )

        val team = Codeowner_sharedshopper_checkout_shop2bagimpl.CODEOWNER
        // The double bang throws if a team code exists but has no logger registered.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are handled on the main thread because they start activities and change the
        // window.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    // The tapped card opens full screen.
                    is Shop2BagEffect.ViewBarcode -> {
                        val intent = intentProvider.intentFor(
                            FullScreenTrackingCardRoute(
                                it.trackingCard,
                                it.logoUrl
                            )
                        )
                        activity.startActivity(intent)
                    }
                    is Shop2BagEffect.TaxSuppressionFailed -> {
                        activity.startActivity(intentProvider.intentFor(it.route))
                    }
                    is Shop2BagEffect.ToggleBrightness -> {
                        // Attributes are assigned back to the window, because mutating the
                        // returned copy alone has no effect.
                        activity.window.attributes = activity.window.attributes.apply {
                            screenBrightness = if (it.enable) {
                                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                            } else {
                                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                            }
                        }
                    }
                    is Shop2BagEffect.Finish -> {
                        // The result is set before finish so the calling activity receives it.
                        activity.setResult(if (it.resultOk) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
            }, { logger.e(it) })
    }
}
