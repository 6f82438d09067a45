/*
 * Event value of five Long IDs; the generated copy can replace any single ID while keeping the
 * other four.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationImageUploadFailed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long
) : StructuredEvent
