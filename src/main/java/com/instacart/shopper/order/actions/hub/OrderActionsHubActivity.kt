/*
 * Hosts the order actions hub screen. inject wires the view-model factories and the screen
 * component. The onCreate observer then renders the Compose scaffold from both view models'
 * states, logs errors from the effect stream, sends ScreenLoad and binds the top bar. Every
 * lateinit field must be set in inject before that observer runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
package com.instacart.shopper.order.actions.hub

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_order_actions_hubimpl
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

class OrderActionsHubActivity : BaseActivity<OrderActionsHubComponent.Parent>() {
    /**
     * Effect subscriptions are added to this container, which is handed to LifecycleDisposable
     * along with this activity and ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    private lateinit var orderActionsHubVMFactory: ISViewModelFactory<OrderActionsHubVM>
    /**
     * The factory lambda reads the lateinit field only when it runs, so vm must not be touched
     * before inject assigns it.
     */
    private val vm by ViewModelDelegate(
        OrderActionsHubVM::class.java,
        { orderActionsHubVMFactory },
        false,
    )

    private lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory, passing this activity to the
     * top-bar view model.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false,
    )

    private lateinit var screen: ScreenComponent

    override fun lifecycleObserver(): LifecycleObserver? {
        return onCreateObserver {
            screen.setContent("orderActionsHub") {
                // Until the first emission arrives, the scaffold renders the default
                // OrderActionsHubState().
                val viewState = vm.viewState.subscribeAsState(OrderActionsHubState())
                val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
                OrderActionsHubScaffold(
                    uiState = viewState.value.uiState,
                    topNavViewState = topNavViewState.value,
                )
            }

            val team = Codeowner_sharedshopper_order_actions_hubimpl.CODEOWNER
            // A non-null team must have an entry in teamTimberLoggers, since !! throws otherwise;
            // a null team uses TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effect values are dropped and only errors are logged; in RxJava an error also ends
            // this subscription.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    // Effects are not acted on here.
                    { },
                    { logger.e(it) },
                )

            // Sent after the effect subscription exists, so that subscription is already in place
            // while the view model handles the load.
            vm.processInput(OrderActionsHubEvent.ScreenLoad)

            // batch_id is read as a Long, else as a String parsed to Long ("42" gives 42, "abc"
            // gives null), else -1. batch_support_type must equal an enum constant name exactly,
            // else UNKNOWN is used.
            topNavVM.processInput(
                TopNavEvent.BindCustom(
                    start = MenuIcon.Call,
                    end = MenuIcon.Overflow(
                        batchId = intent.extras?.let { it["batch_id"] as? Long }
                            ?: intent.extras?.let { (it["batch_id"] as? String)?.toLongOrNull() }
                            ?: -1,
                        batchSupportType = intent?.extras?.let { it.getString("batch_support_type") }
                            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                            ?: BatchSupportType.UNKNOWN,
                        withSafetyTools = true,
                        withChat = true,
                        withBatchDetails = true,
                        onClickCallBack = null,
                    ),
                )
            )
        }
    }

    override fun inject(savedInstanceState: Bundle?, parentComponent: OrderActionsHubComponent.Parent) {
        val component = parentComponent.orderActionsHubComponentFactory()
        this.orderActionsHubVMFactory = ISViewModelFactory(
            DaggerISAppComponent.OrderActionsHubComponent_d910945dImpl.SwitchingProvider<OrderActionsHubVM>(),
        )
        // The cast throws ClassCastException unless the component is ISAppComponentImpl, which
        // supplies the top-nav factory and the screen trace composition.
        val appComponent = component.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        this.topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        this.screen = ScreenComponent(
            this,
            appComponent.rouletteGateScreenTraceComposition(),
        )
    }
}
