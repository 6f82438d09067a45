/*
 * Has the poll-ended fields minus result, so duration precedes itemId and positional construction
 * must follow that order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationPollMaxAttemptsReached(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val warehouseLocationId: Long,
    val duration: Long,
    val itemId: Long
): StructuredEvent
