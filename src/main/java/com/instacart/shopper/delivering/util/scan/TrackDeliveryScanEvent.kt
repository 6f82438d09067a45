package com.instacart.shopper.delivering.util.scan

import com.instacart.shopper.analytics.AnalyticsApi

fun trackDeliveryScanEvent(
    api: AnalyticsApi,
    suffix: String,
    batchId: Long,
    deliveryId: Long,
    extras: Map<String, Any>?
) {
    api.trackEvent(
        "batch.delivering.preparing_for_handoff.$suffix",
        buildMap {
            put("batch_id", batchId)
            // batch_id stays a Long, while the delivery id is sent as a string under both keys.
            put("order_delivery_id", deliveryId.toString())
            put("delivery_id", deliveryId.toString())
            // Extras go in last, so an extra with the same key replaces the built-in value.
            extras?.let(::putAll)
        }
    )
}
