/*
 * Immutable StructuredEvent holding batch, delivery, warehouse and location IDs, plus two nullable
 * wifi names.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventRetailerWifiBackOnline(
    val batchId: Long,
    val orderDeliveryId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
    val actualWifiName: String?,
    val predefinedWifiName: String?,
) : StructuredEvent
