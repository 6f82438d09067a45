/*
 * Shows the checkout audit instructions screen in Compose for one batch. inject reads the batch id
 * from the intent extras and wraps it in an OmegaStateTransitionerModule. It then builds a
 * CheckoutAuditInstructionsComponent that fills the three injected fields. On create, the observer
 * sets content rendering both view models' states, sends ScreenLoad, then binds the batch to the
 * top nav. The view model delegates read lateinit factories, so neither view model may be first
 * used before inject runs.
 */
package com.instacart.shopper.checkout.audit.instructions

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

class CheckoutAuditInstructionsActivity : BaseActivity<CheckoutAuditInstructionsComponent.Parent>() {

    @Inject
    lateinit var checkoutAuditInstructionsVMFactory: ISViewModelFactory<CheckoutAuditInstructionsVM>
    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject
    lateinit var screen: ScreenComponent

    private val vm: CheckoutAuditInstructionsVM by ViewModelDelegate(
        CheckoutAuditInstructionsVM::class.java,
        { checkoutAuditInstructionsVMFactory },
        false
    )
    /**
     * Wraps the injected factory so that creating the view model calls create with this activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    override fun inject(savedInstanceState: Bundle?, parent: CheckoutAuditInstructionsComponent.Parent) {
        val componentFactory = parent.checkoutAuditInstructionsComponentFactory()
        // The batch id may be passed either as a Long or as a String
        val batchId = intent.extras?.get(ARG_BATCH_ID) as? Long
            ?: (intent.extras?.get(ARG_BATCH_ID) as? String)?.toLongOrNull()
            ?: -1L
        // The module carries the batch id and this screen into the subcomponent, which must be
        // built before inject(this) fills the fields.
        val transitionerModule = OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.CheckoutAuditInstructions, this, OmegaStateTransitionerConfig(true))
        val orderDeliveryId = intent.extras?.get(ARG_ORDER_DELIVERY_ID) as? Long
            ?: (intent.extras?.get(ARG_ORDER_DELIVERY_ID) as? String)?.toLongOrNull()
        componentFactory.create(transitionerModule).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("checkoutAuditInstructions") {
            // The default states are shown until each view model's stream emits.
            val viewState by vm.viewState.subscribeAsState(CheckoutAuditInstructionsState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            CheckoutAuditInstructionsScaffold(
                viewState,
                topNavViewState
            )
        }
        vm.processInput(CheckoutAuditInstructionsEvent.ScreenLoad())
        // Parsed the same way as in inject: a Long extra such as 42L is used as is, and a String
        // such as "42" becomes 42. A missing or unparsable value such as "abc" becomes -1.
        val batchId = intent.extras?.get(ARG_BATCH_ID) as? Long
            ?: (intent.extras?.get(ARG_BATCH_ID) as? String)?.toLongOrNull()
            ?: -1L

        topNavVM.processInput(TopNavEvent.BindActiveBatch(batchId, BatchSupportType.CHECKOUT))
    }, null)

    companion object {
        // Matches the batch_id query key that CheckoutAuditInstructionsRoute writes as a string,
        // which the String fallback parses.
        private const val ARG_BATCH_ID = "batch_id"
        private const val ARG_ORDER_DELIVERY_ID = "order_delivery_id"
    }
}
