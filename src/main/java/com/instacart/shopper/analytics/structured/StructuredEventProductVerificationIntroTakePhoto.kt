/*
 * Immutable value holding five Long identifiers as a StructuredEvent, with data-class equality,
 * copy and destructuring.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationIntroTakePhoto(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long,
): StructuredEvent
