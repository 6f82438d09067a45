/*
 * Event value of five IDs plus a duration; itemId follows warehouseLocationId here, so positional
 * destructuring order differs from the other product verification events.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationFeatureDurationExceeded(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val warehouseLocationId: Long,
    val itemId: Long,
    val duration: Long
) : StructuredEvent
