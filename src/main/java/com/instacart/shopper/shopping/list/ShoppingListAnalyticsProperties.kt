/*
 * Value holder for batch, zone, warehouse, area, zip code and delivery count.
 */
package com.instacart.shopper.shopping.list

data class ShoppingListAnalyticsProperties(
  val batchId: Long,
  val zoneId: Long,
  val warehouseLocationId: Long?,
  val warehouseId: Long?,
  val zipCode: String?,
  val inventoryAreaId: Long?,
  val deliveryCount: Int,
)
