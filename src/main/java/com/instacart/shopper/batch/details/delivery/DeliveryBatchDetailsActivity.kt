/*
 * Opens batch details keyed by an order delivery id instead of a batch id. inject reads the
 * delivery id and launch source from the intent extras and fixes the support type at UNKNOWN. It
 * passes these with the activity to the delivery subcomponent factory, whose inject fills the
 * observer field that lifecycleObserver returns.
 */
package com.instacart.shopper.batch.details.delivery

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.batch.details.BatchDetailsLifecycleObserver
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.onScreenEvent
import com.instacart.shopper.navigation.helper.BatchSupportType
import javax.inject.Inject

class DeliveryBatchDetailsActivity : BaseActivity<DeliveryBatchDetailsComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity, Trackable {
    @Inject
    lateinit var batchDetailsLifecycleObserver: BatchDetailsLifecycleObserver

    override val analyticsScreen = AnalyticsScreen.Shopper.BatchDetails
    override fun inject(savedInstanceState: Bundle?, parent: DeliveryBatchDetailsComponent.Parent) {
        // No support type is read from the intent here, but the factory requires one, so UNKNOWN
        // is bound.
        val batchSupportType = BatchSupportType.UNKNOWN
        // The id may be stored as a Long or as a numeric String; -1 when absent or unparsable
        val deliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L

        // As on the batch id screen, a missing extra gives OTHER and a present one must match a
        // LaunchSource name exactly.
        val launchSource = (intent.getStringExtra("launchSource")?.let { BatchDetailsRoute.LaunchSource.valueOf(it) }
            ?: BatchDetailsRoute.LaunchSource.OTHER)

        // Arguments follow the factory's order, with support type before delivery id, unlike the
        // batch id variant.
        parent.deliveryBatchDetailsComponent()
            .create(this, batchSupportType, deliveryId, launchSource)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = batchDetailsLifecycleObserver

    override fun screenEvent(screen: String): AnalyticsEvent = onScreenEvent(screen)
}
