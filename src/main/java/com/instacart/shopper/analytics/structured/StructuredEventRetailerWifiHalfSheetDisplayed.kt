/*
 * StructuredEvent of batch, order delivery, warehouse and location IDs, all non-null Longs.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventRetailerWifiHalfSheetDisplayed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
) : StructuredEvent
