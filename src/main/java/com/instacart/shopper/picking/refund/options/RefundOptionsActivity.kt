/*
 * Hosts the refund options screen for one order item. inject reads the batch, order delivery and
 * order item ids and the flow type from the launching intent, builds the screen's component from
 * them, and fills every lateinit factory, observer and transitioner. The lifecycle observer's
 * onCreate then renders the Compose scaffold from three view models' states, subscribes to view
 * effects, registers the pick-to-light and picking-flow navigation observers, sends ScreenLoad and
 * sets up the top nav menu. The view model delegates read their factories only through lambdas, so
 * inject must have run before any view model is first touched.
 */
package com.instacart.shopper.picking.refund.options

import javax.inject.Provider
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.DaggerISAppComponent.RefundOptionsComponent_24c4b02eImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_refund_optionsimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.picking.preference.picker.PreferencePickerHost
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class RefundOptionsActivity: BaseActivity<RefundOptionsComponent.Parent>() {

    lateinit var screen: ScreenComponent

    lateinit var refundOptionsVMFactory: ISViewModelFactory<RefundOptionsVM>
    /**
     * The factory is passed as a lambda, so refundOptionsVMFactory is read only on first access to
     * vm, after inject has assigned it.
     */
    val vm by ViewModelDelegate(RefundOptionsVM::class.java, { refundOptionsVMFactory }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * Wraps topNavFactory in a factory that passes this activity to create, so the top nav view
     * model is built for this screen.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    private val pickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

    lateinit var omega: OmegaStateTransitioner

    /**
     * Handed to LifecycleDisposable with ON_DESTROY at construction, so the view-effects
     * subscription added in onCreate is tied to this activity's destroy event.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Order matters: the app component and the per-screen component are built first, because every
     * field below is taken from one of them.
     */
    override fun inject(savedInstanceState: Bundle?, injector: RefundOptionsComponent.Parent) {
        val factory = injector.refundOptionsComponentFactory()

        // Ids may arrive either as Long or as String extras; -1 when missing or unparsable.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // The batch id is resolved as a Long extra directly, as a String extra parsed with
        // toLongOrNull, or as -1. For example, "42" gives 42, while "4x" or no extras gives -1.
        // The resulting value is passed into the transitioner module unchanged.
        val omegaModule = OmegaStateTransitionerModule(BatchId(batchId), null, this)
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderItemId = intent.extras?.get("order_item_id") as? Long
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L
        // Falls back to UnfoundFlow when the intent yields no flow type.
        val flowType = intent.getFlowType() ?: FlowType.UnfoundFlow

        val appComponent = factory.iSAppComponentImpl as ISAppComponentImpl
        val component = RefundOptionsComponent_24c4b02eImpl(
            appComponent,
            omegaModule,
            orderDeliveryId,
            orderItemId,
            flowType
        )
        // The view model provider comes from the per-screen component, which carries the order
        // delivery id, order item id and flow type resolved above.
        refundOptionsVMFactory = ISViewModelFactory(component.refundOptionsVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        pickToLightLifecycleObserver = PickToLightLifecycleObserver(
            this,
            appComponent.orientationsImpl(),
            ISViewModelFactory(component.pickToLightVMProvider)
        )
        // The same app-level navigation provider backs this field's factory and the factory given
        // to the navigation lifecycle observer below.
        pickingFlowNavigationVMFactory = ISViewModelFactory(appComponent.pickingFlowNavigationVMImplProvider as Provider<PickingFlowNavigationVM>)
        pickingFlowNavigationLifecycleObserver = PickingFlowNavigationLifecycleObserver(
            this,
            appComponent.intentProvider(),
            appComponent.orientationsImpl(),
            appComponent.factoryImplProvider.get() as ItemMarkFoundController.Factory,
            component.omegaStateTransitioner(),
            PickingFlowErrorLoggerImpl(),
            appComponent.pickingUtilRouterImpl(),
            appComponent.factoryProvider10.get() as PreferencePickerHost.Factory,
            ISViewModelFactory(appComponent.pickingFlowNavigationVMImplProvider as Provider<PickingFlowNavigationVM>)
        )
        itemMarkFoundControllerFactory = appComponent.factoryImplProvider.get() as ItemMarkFoundController.Factory
        // The transitioner is taken from the per-screen component, so it is built from omegaModule
        // and its batch id.
        omega = component.omegaStateTransitioner()
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    /**
     * On create, content is set first, then the view-effects subscription. Errors from that
     * subscription go to the codeowner's team logger when CODEOWNER is non-null, otherwise to
     * TimberLogger. The pick-to-light and navigation observers are added next. ScreenLoad is sent
     * after that. Last, the batch id is re-read from the intent with the same Long/String/-1 rule
     * to configure the unfound-flow top nav menu.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            screen.setContent("refundOptions") {
                // The default RefundOptionsState is what the scaffold renders until the view model
                // emits.
                val viewState by vm.viewState.subscribeAsState(RefundOptionsState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                // The navigation state starts with both fields null until the navigation view
                // model emits.
                val pickingNavState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))

                // Recomposes whenever any of the three subscribed states emits.
                RefundOptionsScaffold(
                    viewState = viewState,
                    topNavViewState = topNavState,
                    navigationViewState = pickingNavState
                )
            }
            val team = Codeowner_sharedshopper_picking_refund_optionsimpl.CODEOWNER
            val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> logger.e(error) })

            lifecycle.addObserver(pickToLightLifecycleObserver)
            lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

            vm.processInput(RefundOptionsEvent.ScreenLoad)

            val batchId = intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
            topNavVM.setupUnfoundFlowMenu(batchId)
        }
    )

}
