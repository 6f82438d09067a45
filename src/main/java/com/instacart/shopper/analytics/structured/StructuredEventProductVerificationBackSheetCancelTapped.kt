/*
 * Event value of five Long IDs; generated equals, hashCode, copy and componentN all follow the
 * declared field order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationBackSheetCancelTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long
) : StructuredEvent
