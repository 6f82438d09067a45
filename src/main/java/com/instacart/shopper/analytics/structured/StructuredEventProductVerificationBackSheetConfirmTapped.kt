/*
 * Event value holding five Long IDs; two instances are equal only when every one of the five IDs
 * matches.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationBackSheetConfirmTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long
) : StructuredEvent
