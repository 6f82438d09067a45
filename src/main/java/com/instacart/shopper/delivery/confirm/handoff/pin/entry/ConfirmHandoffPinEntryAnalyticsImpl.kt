/*
 * Reports analytics for PIN entry during handoff confirmation: each action is sent as one
 * "confirm_handoff_pin_entry" event, tagged with the delivery and batch ids, plus any properties a
 * caller adds.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class ConfirmHandoffPinEntryAnalyticsImpl(
    @Named("order_delivery_id") internal val deliveryId: Long,
    internal val analyticsApi: AnalyticsApi,
    internal val batchId: BatchId
) {

    fun trackEvent(
        eventName: String,
        extraArgs: () -> Map<String, Any> = { mapOf() }
    ) {
        // The delivery id goes out under two keys, and because map + keeps right-hand entries, a
        // clashing key from extraArgs replaces the base value.
        val args = mapOf(
            "delivery_id" to deliveryId,
            "order_delivery_id" to deliveryId,
            "batch_id" to batchId.value
        ) + extraArgs()

        analyticsApi.track(
            AnalyticsEvent(
                event = "confirm_handoff_pin_entry",
                action = eventName,
                properties = args
            )
        )
    }

    /**
     * A wrong pin, with the number of wrong entries made before it.
     */
    fun trackPinEntryFailed(invalidEntryCount: Int) {
        trackEvent("pin_entry_failed") { mapOf("invalid_entry_count" to invalidEntryCount) }
    }
}
