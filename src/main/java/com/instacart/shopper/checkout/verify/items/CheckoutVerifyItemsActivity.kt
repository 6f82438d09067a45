/*
 * Hosts the verify-items checkout screen for one batch. inject reads the batch id from the intent,
 * builds a subcomponent scoped to the VerifyItems screen, and fills the two factory fields. The
 * activity's two view models are built from those factories, so inject must run before either view
 * model is read. On create, the lifecycle observer renders both view models' states in one
 * scaffold, sends ScreenLoad, and binds the top nav to the batch.
 */
package com.instacart.shopper.checkout.verify.items

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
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

class CheckoutVerifyItemsActivity : BaseActivity<CheckoutVerifyItemsComponent.Parent>(), Trackable {
    /**
     * The factory lambdas below read these lateinit fields, which throw if read before inject has
     * run.
     */
    @Inject lateinit var checkoutVerifyItemsVMFactory: ISViewModelFactory<CheckoutVerifyItemsVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    private val vm: CheckoutVerifyItemsVM by ViewModelDelegate(
        CheckoutVerifyItemsVM::class.java,
        { checkoutVerifyItemsVMFactory },
        false
    )
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    /**
     * Worked cases: an extra of 42L gives 42, "42" gives 42, and "abc" or an absent extra gives
     * -1.
     */
    override fun inject(savedInstanceState: Bundle?, parent: CheckoutVerifyItemsComponent.Parent) {
        // batch_id may arrive either as a Long or as a numeric String
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // The module carries the batch id, the VerifyItems screen and this activity into the graph
        // that injects the factories.
        parent.checkoutVerifyItemsComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(batchId),
                    OmegaState.Screen.VerifyItems,
                    this,
                    OmegaStateTransitionerConfig(true)
                )
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        setContent {
            // The default states are shown until each stream emits, and every UI event goes
            // straight to the screen's view model.
            CheckoutVerifyItemsScaffold(
                viewState = vm.viewState.subscribeAsState(CheckoutVerifyItemsState()).value,
                topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value,
                eventConsumer = vm::processInput
            )
        }
        // Sent after setContent so the load starts once the scaffold is subscribed.
        vm.processInput(CheckoutVerifyItemsEvent.ScreenLoad())
        // Parsed the same way as in inject, so both uses see the same id or -1.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // An absent extra or a name that is not a BatchSupportType falls back to UNKNOWN.
        val batchSupportType = (intent?.extras?.getString("batch_support_type"))
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId,
                batchSupportType
            )
        )
    }

    /**
     * Tags the screen's analytics event with the deeplink it was opened from.
     */
    override fun screenEvent(deeplink: String): AnalyticsEvent = AnalyticsEvent(
        event = "CheckoutVerifyItems",
        action = deeplink
    )
}
