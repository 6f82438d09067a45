/*
 * Shows the checkout remove-items screen in Compose, driven by two view models: one for the screen
 * state and one for the top navigation bar. In inject, a Dagger subcomponent is built with a
 * state-transitioner module that is tied to this batch and the RemoveItems screen, and it fills
 * the two factory fields. On create, the content renders both view-state streams and sends UI
 * events to vm. Then ScreenLoad goes to vm, and the nav bar is bound to the batch id and support
 * type read from the intent extras. The factories reach the delegates through lambdas, so reading
 * a view model before inject runs would touch an uninitialized lateinit field and throw.
 */
package com.instacart.shopper.checkout.remove.items

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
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

class CheckoutRemoveItemsActivity : BaseActivity<CheckoutRemoveItemsComponent.Parent>(), Trackable {

    @Inject
    lateinit var checkoutRemoveItemsVMFactory: ISViewModelFactory<CheckoutRemoveItemsVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The false flag is passed unchanged to ViewModelDelegate; its meaning lives in that class.
     */
    private val vm: CheckoutRemoveItemsVM by ViewModelDelegate(
        CheckoutRemoveItemsVM::class.java,
        { checkoutRemoveItemsVMFactory },
        false
    )

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            // Wraps the injected factory so the delegate can build TopNavComposeVM, passing this
            // activity to create.
            ISViewModelFactory {
                topNavFactory.create(this)
            }
        },
        false
    )

    override fun inject(savedInstanceState: Bundle?, component: CheckoutRemoveItemsComponent.Parent) {
        // The batch id comes from the intent, so a missing or unparsable extra yields BatchId(-1).
        component
            .checkoutRemoveItemsComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(getBatchId()),
                    OmegaState.Screen.RemoveItems,
                    this,
                    OmegaStateTransitionerConfig(true)
                )
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver =
        onCreateObserver(
            onCreate = {
                setContent {
                    // CheckoutRemoveItemsState() is the initial value, shown until vm's stream
                    // emits.
                    val state = vm.viewState.subscribeAsState(CheckoutRemoveItemsState()).value

                    val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value

                    // remember(vm) keeps the same function reference across recompositions, so the
                    // scaffold gets a new consumer only when vm changes.
                    CheckoutRemoveItemsScaffold(
                        viewState = state,
                        topNavViewState = topNavState,
                        eventConsumer = remember(vm) { vm::processInput }
                    )
                }

                vm.processInput(CheckoutRemoveItemsEvent.ScreenLoad())

                topNavVM.processInput(
                    TopNavEvent.BindBatchCommon(
                        batchId = getBatchId(),
                        batchSupportType = getBatchSupportType()
                    )
                )
            },
            onDestroy = null
        )

    /**
     * Every event from this screen is tagged "CheckoutRemoveItems", with the caller's action
     * string.
     */
    override fun screenEvent(action: String): AnalyticsEvent =
        AnalyticsEvent("CheckoutRemoveItems", action)

    // The batch id extra may be a Long or a numeric String; -1 when missing or unparsable.
    private fun getBatchId(): Long =
        intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * A missing extra or a string that names no constant falls back to UNKNOWN.
     */
    private fun getBatchSupportType(): BatchSupportType =
        intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN
}
