/*
 * Runs the screen for suggesting a replacement for one order item. `inject` reads the batch,
 * delivery and order-item ids and a refund flag from the launch intent and builds a screen
 * component from them. It then hands that component's view model factory and transitioner, along
 * with shared app-level helpers, to a lifecycle observer that drives the screen. `inject` must run
 * before `lifecycleObserver` is called. `screenEvent` reads the same extras again to tag analytics
 * events.
 */
package com.instacart.shopper.picking.suggest.replacement

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class SuggestReplacementActivity : BaseActivity<SuggestReplacementComponent.Parent>(),
    Trackable {
    // Observers
    lateinit var suggestReplacementLifecycleObserver: SuggestReplacementLifecycleObserver

    /**
     * The field is lateinit and is assigned only in `inject`, so calling this first throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver = suggestReplacementLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: SuggestReplacementComponent.Parent) {
        val componentFactory = parent
            .suggestReplacementComponent()
        // Ids may arrive as Long or String extras; -1 when absent or unparsable
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        // The component consumes this batch-bound module and later supplies the
        // `omegaStateTransitioner` given to the observer.
        val module = OmegaStateTransitionerModule(batchId, null, this)
        // This uses the same Long-then-String parse as `batchId`. A String extra "123" gives 123,
        // while "abc" or a missing key gives -1.
        val orderDeliveryId =
            intent.extras?.get("order_delivery_id") as? Long
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                ?: -1L
        // Without the extra the flag is false, so a refund is not preselected.
        val customerWantRefund = intent.getBooleanValue("customer_want_refund", false)
        val orderItemId =
            intent.extras?.get("order_item_id") as? Long
                ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
                ?: -1L
        val appComponent = componentFactory.iSAppComponentImpl
        // Builds the component from this intent's module, refund flag and ids, so the view model
        // it provides is built for this item.
        val component = DaggerISAppComponent.SuggestReplacementComponent_ea9bf6afImpl(
            appComponent,
            module,
            customerWantRefund,
            orderDeliveryId,
            orderItemId
        )
        // Provider results are cast to factory types. A mismatched binding throws
        // ClassCastException here, during `inject`.
        suggestReplacementLifecycleObserver = SuggestReplacementLifecycleObserver(
            this,
            appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory,
            ISViewModelFactory(component.suggestReplacementVMProvider as javax.inject.Provider<SuggestReplacementVM>),
            batchId,
            appComponent.pickingUtilRouterImpl(),
            appComponent.intentProvider(),
            component.omegaStateTransitioner(),
            appComponent.factoryImplProvider.get() as ItemMarkFoundController.Factory,
            appComponent.currencyUtilImplProvider.get()
        )
    }

    /**
     * Parses the extras again instead of reusing the values from `inject`. A missing id reports as
     * -1, and the "order_delivery_id" extra is sent under the key "delivery_id".
     */
    override fun screenEvent(status: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "suggest.replacement",
            action = status,
            properties = mapOf(
                Pair(
                    "batch_id",
                    intent.extras?.get("batch_id") as? Long
                        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L
                ),
                Pair(
                    "order_item_id",
                    intent.extras?.get("order_item_id") as? Long
                        ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
                        ?: -1L
                ),
                Pair(
                    "delivery_id",
                    intent.extras?.get("order_delivery_id") as? Long
                        ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                        ?: -1L
                )
            )
        )
    }
}
