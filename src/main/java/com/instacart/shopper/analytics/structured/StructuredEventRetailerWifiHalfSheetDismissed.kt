/*
 * StructuredEvent with the same four Long IDs; equal IDs make equal instances.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventRetailerWifiHalfSheetDismissed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
) : StructuredEvent
