/*
 * Hosts the certified refund items screen. Batch and delivery ids are read from intent extras and
 * used to build a subcomponent that injects the view-model factories. When the create observer
 * runs, a Compose scaffold renders the RefundItemsVM and top-nav states, and UI events flow back
 * through vm.processInput. View effects are observed on the main thread into a container tied to
 * ON_DESTROY. InstructionsConfirmed finishes the activity with a result. ScreenLoad and the
 * top-nav binding are sent only after the content and the effect subscription exist.
 */
package com.instacart.shopper.delivery.refund.items

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_refund_itemsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class RefundItemsActivity :
    BaseActivity<RefundItemsComponent.Parent>(),
    Trackable {

    @Inject
    lateinit var refundItemsVMFactory: ISViewModelFactory<RefundItemsVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate
     * needs it. Touching vm before inject runs would therefore fail.
     */
    private val vm: RefundItemsVM by ViewModelDelegate(
        RefundItemsVM::class.java,
        { refundItemsVMFactory },
        false
    )

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            // Wraps the injected factory so the top-nav view model is created with this activity
            // as its argument.
            ISViewModelFactory {
                topNavFactory.create(this@RefundItemsActivity)
            }
        },
        false
    )

    /**
     * Registers this container with LifecycleDisposable for ON_DESTROY, which ties the effect
     * subscription below to the activity's destroy event.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@RefundItemsActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, parent: RefundItemsComponent.Parent) {
        // Ids may arrive as a Long or as a numeric String, which is how the route writes them.
        // "42" yields 42L, while a missing extra or "abc" yields -1L.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        val deliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
        // Both ids must be resolved before this call, because the subcomponent is created from
        // them.
        parent.refundItemsComponent().create(batchId, deliveryId)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {
            setContent {
                // These default states are shown until each stream emits.
                val viewState = vm.viewState.subscribeAsState(RefundItemsViewState())
                val topNavState =
                    topNavVM.viewState.subscribeAsState(TopNavViewState())
                RefundItemsScaffold(
                    viewState = viewState.value,
                    topNavViewState = topNavState.value,
                    eventConsumer = remember(vm) { vm::processInput },
                )
            }

            // Logger of the team owning this module, or the default one
            val team = Codeowner_sharedshopper_delivery_refund_itemsimpl.CODEOWNER
            // The !! throws if the map has no logger for a non-null team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // Only InstructionsConfirmed is acted on and other effects are dropped. A stream error
            // is logged instead of reaching the caller.
            disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is RefundItemsEffect.InstructionsConfirmed -> {
                                setResult(8, intent)
                                finish()
                            }
                            else -> {
                                // ignore
                            }
                        }
                    },
                    { e -> logger.e(e) }
                )

            // This is sent after the effect subscription is set up, so effects produced while
            // loading already have a subscriber.
            vm.processInput(RefundItemsEvent.ScreenLoad())
            topNavVM.processInput(TopNavEvent.BindCustom(MenuIcon.SafetyTools(BatchSupportType.UNKNOWN), null))
        }
    }

    /**
     * The event name is fixed for this screen, and the given screen name becomes the action.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "delivery.refund.certified_items",
            action = screenName
        )
    }
}
