/*
 * Carries the batch, delivery and item ids attached to each unfound-flow analytics event.
 */
package com.instacart.shopper.unfound.flow.analytics

data class AnalyticsItemIdentifier(
    val batchId: Long,
    val orderDeliveryId: Long,
    val shopperOrderItemId: Long,
    val orderItemId: Long? = null
)
