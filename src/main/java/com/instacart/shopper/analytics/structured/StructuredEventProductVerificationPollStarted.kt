/*
 * Pairs the identifiers with a startTime Long; itemId comes before startTime, so positional
 * arguments must keep that order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationPollStarted(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val warehouseLocationId: Long,
    val itemId: Long,
    val startTime: Long,
): StructuredEvent
