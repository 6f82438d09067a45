/*
 * StructuredEvent carrying only the batch, order delivery, warehouse and warehouse location IDs.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventRetailerWifiHalfSheetActionTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
) : StructuredEvent
