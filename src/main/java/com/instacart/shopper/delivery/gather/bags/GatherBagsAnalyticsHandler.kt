/*
 * Sends delivery scan analytics events stamped with one batch id and one order delivery id, and
 * defines value equality, hashing and text output over its three fields.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class GatherBagsAnalyticsHandler(
    @Named("order_delivery_id") val deliveryId: Long,
    val analytics: AnalyticsApi,
    val batchId: BatchId,
) {
    /**
     * data defaults to empty so callers can send just an event name; the batch id is unwrapped to
     * its raw value before sending.
     */
    fun track(event: String, data: Map<String, Any> = emptyMap()) {
        analytics.trackDeliveryScanEvent(event, batchId.value, deliveryId, data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GatherBagsAnalyticsHandler) return false
        if (batchId != other.batchId) return false
        if (deliveryId != other.deliveryId) return false
        if (analytics != other.analytics) return false
        return true
    }

    /**
     * Folds the field hash codes left to right with multiplier 31: for hashes b, d and a the
     * result is (b*31 + d)*31 + a.
     */
    override fun hashCode(): Int =
        (batchId.value.hashCode() * 31 + deliveryId.hashCode()) * 31 + analytics.hashCode()

    override fun toString(): String =
        "GatherBagsAnalyticsHandler(batchId=$batchId, deliveryId=$deliveryId, analytics=$analytics)"
}
