/*
 * Hosts the return-orders-to-hub screen for one batch. `inject` reads the batch id from the
 * intent, builds the screen's subcomponent with a state-transitioner module for that batch and the
 * `ReturnOrdersToHub` screen, and keeps the two view-model factories. The on-create observer then
 * renders `ReturnToHubScaffold` from both view models' states and binds the top nav to the batch.
 * `inject` must run before either view model is first read, because both factories are `lateinit`.
 */
package com.instacart.shopper.delivery.returns.to.hub

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class ReturnToHubActivity: BaseActivity<ReturnToHubComponent.Parent>() {
    lateinit var returnToHubVMFactory: ISViewModelFactory<ReturnToHubVM>
    /**
     * The lambda defers reading the `lateinit` factory until the delegate calls it, so declaring
     * the delegate before `inject` runs is fine.
     */
    private val vmDelegate = ViewModelDelegate<ReturnToHubActivity, ReturnToHubVM>(ReturnToHubVM::class.java, { returnToHubVMFactory }, false)
    private val vm: ReturnToHubVM by vmDelegate

    lateinit var topNavFactory: TopNavComposeVM.Factory
    private val topNavVMDelegate =
        ViewModelDelegate<ReturnToHubActivity, TopNavComposeVM>(
            TopNavComposeVM::class.java,
            { ISViewModelFactory { topNavFactory.create(this@ReturnToHubActivity) } },
            false
        )
    private val topNavVM: TopNavComposeVM by topNavVMDelegate

    // The batch id extra may arrive either as a Long or as a numeric String.
    private fun batchIdFromBundle(): Long {
        // A Long extra is returned as is; otherwise a String is parsed.
        val batchIdLong = intent.extras?.get("batch_id") as? Long
        if (batchIdLong != null) return batchIdLong
        // If the extra is missing or not numeric, the result is -1: "42" gives 42, while "abc" or
        // no extra gives -1.
        return (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
    }

    override fun inject(savedInstanceState: Bundle?, parent: ReturnToHubComponent.Parent) {
        val returnToHubComponent = parent.returnToHubComponent()
        // The same intent is read again in the on-create observer, so both calls get the same id.
        val batchId = BatchId(batchIdFromBundle())
        val transitionerModule = OmegaStateTransitionerModule(batchId, OmegaState.Screen.ReturnOrdersToHub, this@ReturnToHubActivity)
        val component = returnToHubComponent.create(transitionerModule)
        returnToHubVMFactory = component.returnToHubVMFactory()
        topNavFactory = component.topNavFactory()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // `ReturnToHubState()` is shown until the view model's stream first emits.
            val currentViewState = vm.viewState.subscribeAsState(initial = ReturnToHubState())
            val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            ReturnToHubScaffold(
                viewState = currentViewState.value,
                eventConsumer = remember(vm) { vm::processInput },
                topNavViewState = topNavViewState.value
            )
        }

        // This runs after the content is set and tags the top nav with the batch and the
        // delivery-details support type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            batchIdFromBundle(),
            BatchSupportType.DELIVERY_DETAILS
        ))
    }, null)
}
