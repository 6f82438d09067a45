/*
 * Same five Long identifiers as the intro take-photo record, but a distinct StructuredEvent type
 * so the two never compare equal.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationIntroViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long,
): StructuredEvent
