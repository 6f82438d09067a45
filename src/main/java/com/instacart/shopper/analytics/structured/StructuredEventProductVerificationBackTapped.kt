/*
 * Event value of five Long IDs in batch, delivery, order item, item, warehouse location order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationBackTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long
) : StructuredEvent
