/*
 * Builds and injects the customer delivery screen's dependency graph from the launching intent,
 * then hands the injected lifecycle observer to the base activity. The batch id and order delivery
 * id are parsed from intent extras and passed both into the graph factory and into a state
 * transitioner module fixed to the Delivery screen.
 */
package com.instacart.shopper.delivering.customer.mia

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import javax.inject.Inject

class CustomerMiaActivity : BaseActivity<CustomerMiaComponentParent>(), Trackable {

    override fun inject(savedInstanceState: Bundle?, componentParent: CustomerMiaComponentParent) {
        val componentFactory = componentParent.customerMiaComponent()
        // Ids may arrive as either Long or String extras
        val batchId =
            (intent.extras?.get("batch_id") as? Long) ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // As with the batch id, a missing extra or a string that is not a number (for example
        // "abc" gives null from toLongOrNull) falls back to -1L.
        val orderDeliveryId =
            (intent.extras?.get("order_delivery_id") as? Long) ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L

        // The same batch id goes both into the transitioner module and into the component as its
        // own argument.
        val component = componentFactory.create(
            OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.Delivery, this),
            orderDeliveryId,
            batchId
        )
        // Fills customerMiaLifecycleObserver; lifecycleObserver() reads that lateinit field, so
        // calling it before this injection throws.
        component.inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = customerMiaLifecycleObserver

    @Inject
    lateinit var customerMiaLifecycleObserver: CustomerMiaLifecycleObserver


    /**
     * Every screen event shares one event name and differs only by the id passed as its action.
     */
    override fun screenEvent(id: String) = AnalyticsEvent(
        event = "batch.delivering.delivering_to_customer",
        action = id
    )
}
