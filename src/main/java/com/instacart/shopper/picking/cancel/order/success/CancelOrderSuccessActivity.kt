/*
 * Shows the success screen after an order is cancelled. inject builds a generated Dagger component
 * from the parent's factory client and the "customer_name" and "message" intent extras. It then
 * fills the three lateinit fields. Both view models are created lazily through ViewModelDelegate
 * from those fields, so inject must run before either is read. On create, the observer sets
 * Compose content that renders both view states. It then sends ScreenLoad to the screen view model
 * and binds the top nav to the batch named in the intent.
 */
package com.instacart.shopper.picking.cancel.order.success

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class CancelOrderSuccessActivity : BaseActivity<CancelOrderSuccessComponent.Parent>() {
    /**
     * Assigned only in inject, and lateinit, so reading it before inject throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelOrderSuccessVMFactory: ISViewModelFactory<CancelOrderSuccessVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var screen: ScreenComponent
    /**
     * Built on first access from cancelOrderSuccessVMFactory, so nothing may touch vm until inject
     * has assigned that factory.
     */
    private val vm: CancelOrderSuccessVM by ViewModelDelegate(
        CancelOrderSuccessVM::class.java,
        { cancelOrderSuccessVMFactory },
        false)
    // The top nav VM is created through its assisted factory on first access.
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false)

    override fun inject(savedInstanceState: Bundle?, parent: CancelOrderSuccessComponent.Parent) {
        val factory = parent.cancelOrderSuccessComponentFactory()
        val client = factory.client
        // getStringExtra returns null when an extra is absent, so the component can receive a null
        // customer name or message.
        val component = DaggerISAppComponent.CancelOrderSuccessComponent_f08ec831Impl(
            client,
            this,
            intent.getStringExtra("customer_name"),
            intent.getStringExtra("message"))
        cancelOrderSuccessVMFactory = ISViewModelFactory(component.cancelOrderSuccessVMProvider as javax.inject.Provider<CancelOrderSuccessVM>)
        topNavFactory = client.factoryImplProvider4.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, client.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("cancelOrderSuccess") {
            // The default states render until each view model's stream emits its first value.
            val state: CancelOrderSuccessState by vm.viewState.subscribeAsState(CancelOrderSuccessState())
            val topNavState: TopNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            CancelOrderSuccessScaffold(state, topNavState)
        }
        // ScreenLoad is sent after the content is set. For the top nav, a batch_id of 42L or "42"
        // gives 42, while "abc" or a missing extra gives -1. batch_support_type must equal an enum
        // name exactly, otherwise UNKNOWN is used.
        vm.processInput(CancelOrderSuccessEvent.ScreenLoad)
        // The batch id extra may arrive either as a Long or as its String form.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            batchId = intent.extras?.get("batch_id").let { it as? Long ?: (it as? String)?.toLongOrNull() } ?: -1,
            batchSupportType = intent?.extras?.getString("batch_support_type")?.let { s -> BatchSupportType.values().firstOrNull { it.name == s } } ?: BatchSupportType.UNKNOWN))
    }, null)
}
