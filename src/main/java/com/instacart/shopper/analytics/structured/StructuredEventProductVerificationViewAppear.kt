/*
 * Holds five non-null Long identifiers; a distinct type, so it never equals the intro or
 * take-photo view-appear records.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventProductVerificationViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val itemId: Long,
    val warehouseLocationId: Long,
): StructuredEvent
