/*
 * Holds the same five Long identifiers as the other view-appear records, kept as its own
 * StructuredEvent type.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationTakePhotoViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long,
): StructuredEvent
