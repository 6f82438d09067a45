/*
 * Adds a duration and a free-form String result to the identifiers; as a data class, constructor
 * order sets componentN destructuring order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationPollEnded(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val warehouseLocationId: Long,
    val duration: Long,
    val itemId: Long,
    val result: String,
): StructuredEvent
