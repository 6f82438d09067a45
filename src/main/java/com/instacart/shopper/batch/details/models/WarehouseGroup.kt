/*
 * Pairs one warehouse and its location with the order deliveries listed under it.
 */
package com.instacart.shopper.batch.details.models

data class WarehouseGroup(
    val warehouse: Warehouse,
    val warehouseLocation: WarehouseLocation,
    val orderDeliveries: List<OrderDelivery>,
)
