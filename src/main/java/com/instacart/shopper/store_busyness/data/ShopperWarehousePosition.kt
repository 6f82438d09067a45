package com.instacart.shopper.store_busyness.data

/**
 * Pairs a warehouse id with whether the shopper is inside its orbit.
 */
data class ShopperWarehousePosition(
    val warehouseId: Long,
    val shopperPosition: ShopperPosition
)
