/*
 * Hosts the remove-from-cart screen. First, inject reads the flow source, flow type, delivery id,
 * item id and batch id from the intent extras. If both flow source and flow type are present, it
 * builds a RemoveFromCartComponent that fills the injected fields; otherwise it logs the extras
 * and finishes. On create, the observer sets up Compose content, subscribes to the
 * remove-from-cart VM's effects, sends ScreenLoad and configures the top-nav menu. The three
 * view-model delegates read lateinit factories, so they work only after a successful inject.
 */
package com.instacart.shopper.picking.remove.from.cart

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_remove_from_cartimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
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
import javax.inject.Inject

class RemoveFromCartActivity : BaseActivity<RemoveFromCartComponent.Parent>() {

    @Inject lateinit var screen: ScreenComponent

    @Inject lateinit var omega: OmegaStateTransitioner

    @Inject lateinit var errorLogger: PickingFlowErrorLoggerImpl

    @Inject lateinit var removeFromCartVMFactory: ISViewModelFactory<RemoveFromCartVM>

    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    @Inject lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver
    @Inject lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

    /**
     * The delegate builds the VM through the factory lambda; because removeFromCartVMFactory is
     * lateinit, the first access must happen after inject has filled it.
     */
    val vm: RemoveFromCartVM by ViewModelDelegate(RemoveFromCartVM::class.java, { removeFromCartVMFactory }, false)
    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory so the top-nav VM is created with
     * this activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    /**
     * The disposable is handed to LifecycleDisposable together with ON_DESTROY, which ties the
     * subscriptions collected here to the activity's destroy event rather than to stop.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@RemoveFromCartActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        // onCreateObserver runs this block on the create event.
        return onCreateObserver({
            setComposeUi()
            val team = Codeowner_sharedshopper_picking_remove_from_cartimpl.CODEOWNER
            // Uses the team logger when the codeowner constant is non-null; the !! throws if
            // teamTimberLoggers has no entry for that team.
            val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are observed on the main thread, so processViewEffect always runs there;
            // stream errors go to the chosen logger instead of being rethrown.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processViewEffect) { error -> logger.e(error) }
            // The navigation observer is an injected lateinit field, so it can only be registered
            // after inject has run.
            lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

            // The effect subscription above is set up first, so effects the VM emits for
            // ScreenLoad reach processViewEffect.
            vm.processInput(RemoveFromCartEvent.ScreenLoad)

            // Uses the same parsing as inject: a Long extra is used as is, a String "42" gives
            // 42L, and "abc" or a missing extra gives -1L.
            val batchId: Long = (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
            topNavVM.setupUnfoundFlowMenu(batchId)
        }, null)
    }

    // Navigation effects go on to the picking-flow navigation VM; a refund goes there as the
    // flow's refund event.
    private fun processViewEffect(effect: RemoveFromCartEffect) {
        // RefundItem needs the flow type from the intent; when getFlowType returns null, the
        // effect is dropped without logging.
        when (effect) {
            is RemoveFromCartEffect.ForwardFlowNavigationEvent ->
                pickingFlowNavigationVM.processInput(effect.navigationEvent)
            is RemoveFromCartEffect.RefundItem -> intent.getFlowType()?.let { flowType ->
                pickingFlowNavigationVM.processInput(
                    NavigationEvent.RefundItem(effect.itemIdentifier, effect.reason, flowType)
                )
            }
        }
    }

    /**
     * Collects the three VMs' view states as Compose state, each starting from a default until its
     * stream emits. Their current values go to RemoveFromCartScaffold, which recomposes whenever
     * any of them changes.
     */
    private fun setComposeUi() {
        screen.setContent("removeFromCart") {
            val state = vm.viewState.subscribeAsState(RemoveFromCartState())
            val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            val navigationViewState = pickingFlowNavigationVM.viewState.subscribeAsState(
                NavigationViewState(null, null)
            )

            val viewState = state.value
            val topNavState = topNavViewState.value
            val pickingFlowNavigationVMState = navigationViewState.value
            RemoveFromCartScaffold(viewState, topNavState, pickingFlowNavigationVMState)
        }
    }

    /**
     * ScreenClosed is sent on every stop, including when the app goes to the background, before
     * the superclass handles onStop.
     */
    override fun onStop() {
        vm.processInput(RemoveFromCartEvent.ScreenClosed)
        super.onStop()
    }

    /**
     * Missing or unparseable ids do not block injection; they become -1L. Only a missing flow
     * source or flow type stops the component from being built.
     */
    override fun inject(savedInstanceState: Bundle?, component: RemoveFromCartComponent.Parent) {
        val parentComponentView = component
        val flowSource : FlowSource?= intent.getFlowSource()
        val flowType: FlowType ?= intent.getFlowType()
        // Ids may arrive either as Long extras or as numeric String extras
        val orderDeliveryId : Long = (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderItemId : Long = (intent.extras?.get("order_item_id") as? Long)
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L
        val batchId : Long = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        if(flowSource != null && flowType != null){
            // Step 1: Create a BatchId from the extracted batchId
            val batchIdKey = BatchId(batchId)
            // Step 2: Create the OmegaStateTransitionerModule using the batchIdKey
            val omegaTransitionerModule = OmegaStateTransitionerModule(batchIdKey, null, this)
            // A flow_action extra must exactly match a FlowAction constant name for valueOf;
            // without the extra, the action defaults to REFUND_ITEM.
            val action : FlowAction = intent.getStringExtra("flow_action")
                ?.let { FlowAction.valueOf(it) }
                ?: FlowAction.REFUND_ITEM
            // Step 3: Build the component with the module and flow data and inject this activity
            parentComponentView.removeFromCartComponentFactory()
                .create(
                    omegaTransitionerModule,
                    orderDeliveryId,
                    orderItemId,
                    flowSource,
                    action,
                    flowType
                )
                .inject(this)
        }
        else{
            // No component has injected this field on this path, so a logger is constructed
            // directly before recording the ids and the raw extras.
            errorLogger = PickingFlowErrorLoggerImpl()
            errorLogger.log(
                batchId = batchId,
                orderItemId = orderItemId,
                deliveryId = orderDeliveryId,
                message = "RemoveFromCartActivity: Flow data missing, unable to proceed. Intent extras: ${intent.extras}"
            )
            // finish is called from inside inject, so the screen closes without any component
            // having been built.
            finish()
        }
    }

}
