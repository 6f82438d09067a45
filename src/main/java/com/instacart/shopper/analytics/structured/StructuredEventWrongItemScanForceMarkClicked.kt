/*
 * Here itemId and warehouseLocationId are nullable, so either may be absent, while the three
 * identifiers before them are required.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventWrongItemScanForceMarkClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val shopperOrderItemId: Long,
    val itemId: Long?,
    val warehouseLocationId: Long?,
) : StructuredEvent
