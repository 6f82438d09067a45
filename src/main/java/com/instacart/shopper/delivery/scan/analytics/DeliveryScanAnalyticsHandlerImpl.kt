/*
 * Sends delivery scan analytics events tagged with the batch and delivery ids this instance holds,
 * and gives the instance value-style equality. track passes the event name and optional params to
 * trackDeliveryScanEvent on the injected AnalyticsApi, adding batchId.value and deliveryId.
 * Equality, hash and string form all cover the same three fields.
 */
package com.instacart.shopper.delivery.scan.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivering.util.scan.trackDeliveryScanEvent
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class DeliveryScanAnalyticsHandlerImpl(
    @param:Named("order_delivery_id") val deliveryId: Long,
    val analytics: AnalyticsApi,
    val batchId: BatchId
) {
    fun track(objectId: String, params: Map<String, Any?>?) {
        analytics.trackDeliveryScanEvent(
            objectId,
            batchId.value,
            deliveryId,
            params
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryScanAnalyticsHandlerImpl) return false
        // Two handlers are equal only when batch, delivery and analytics instance all match.
        return batchId == other.batchId &&
            deliveryId == other.deliveryId &&
            analytics == other.analytics
    }

    override fun hashCode(): Int {
        var result = batchId.value.hashCode()
        result = 31 * result + deliveryId.hashCode()
        return 31 * result + analytics.hashCode()
    }

    override fun toString(): String =
        "DeliveryScanAnalyticsHandlerImpl(batchId=$batchId, deliveryId=$deliveryId, analytics=$analytics)"
}
