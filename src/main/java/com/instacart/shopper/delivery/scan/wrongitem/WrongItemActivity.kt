/*
 * Screen for the wrong-item flow. During injection it reads the batch, delivery and item ids from
 * the launching Intent. It builds a state-transitioner module for the Delivery screen and passes
 * the ids to the subcomponent factory. The same extras label every analytics screen event.
 * Injection fills the observer that lifecycleObserver returns, so inject must run first.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import javax.inject.Inject

class WrongItemActivity : BaseActivity<WrongItemComponent.Parent>(), Trackable {

    @Inject lateinit var wrongItemLifecycleObserver: WrongItemLifecycleObserver

    override fun inject(bundle: Bundle?, appComponent: WrongItemComponent.Parent) {
        val factory: WrongItemComponent.Factory = appComponent.deliveryWrongItemComponent()
        // Only the batch id is wrapped in BatchId, for the transitioner module; the other two stay
        // plain Longs because the factory binds them by name.
        val batchId = BatchId(intent.idExtra("batch_id"))
        val orderItemId = intent.idExtra("order_item_id")
        val deliveryId = intent.idExtra("order_delivery_id")
        val module = OmegaStateTransitionerModule(batchId, OmegaState.Screen.Delivery, this)
        factory.create(module, deliveryId, orderItemId).inject(this)
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Ids are read again from the Intent rather than kept from injection, so an absent extra
        // shows up here as -1 too.
        val batchId = intent.idExtra("batch_id")
        val orderDeliveryId = intent.idExtra("order_delivery_id")
        val orderItemId = intent.idExtra("order_item_id")
        return AnalyticsEvent(
            "WrongItemActivity",
            screenName,
            properties = mapOf(
                "batch_id" to batchId,
                "order_delivery_id" to orderDeliveryId,
                "order_item_id" to orderItemId
            )
        )
    }

    /**
     * Throws if called before inject has filled the lateinit field.
     */
    override fun lifecycleObserver(): LifecycleObserver = wrongItemLifecycleObserver

    // Reads an id extra stored either as a Long or as a numeric String; -1 when absent or unparsable.
    private fun Intent.idExtra(key: String): Long =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
}
