/*
 * Sends the legacy return sheet analytics event, tagged with the batch and delivery ids injected
 * at construction.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import javax.inject.Named

class CustomerMiaAnalytics(
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val analyticsApi: AnalyticsApi
) {
    fun legacyReturnSheet(displayed: Boolean, confirmed: Boolean, dismissed: Boolean) {
        // The first true flag wins, so (true, true, false) reports "displayed"; all three false
        // reports "unknown".
        val status = when {
            displayed -> "displayed"
            confirmed -> "confirmed"
            dismissed -> "dismissed"
            else -> "unknown"
        }
        analyticsApi.track(
            AnalyticsEvent(
                event = "batch.delivering.mia.legacy_return_sheet",
                properties = buildMap {
                    // Each event carries the sheet status and both injected ids.
                    put("sheet_status", status)
                    put("order_delivery_id", deliveryId)
                    put("batch_id", batchId)
                }
            )
        )
    }
}
