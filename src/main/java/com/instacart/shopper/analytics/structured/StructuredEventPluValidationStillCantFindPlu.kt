/*
 * Event value keyed by batch, order delivery and item IDs; generated equality and hashing use all
 * three.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventPluValidationStillCantFindPlu(
    val batchId: Long,
    val orderDeliveryId: Long,
    val itemId: Long
) : StructuredEvent
