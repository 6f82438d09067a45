/*
 * Batch screen-appear event with delivery ids and nullable warehouse ids; all six fields drive
 * equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredOnBatchScreenViewAppearEvent(
  val screenName: String,
  val omegaStateScreenName: String,
  val batchId: Long,
  val orderDeliveryIds: List<Long>,
  val warehouseId: Long?,
  val warehouseLocationId: Long?,
) : StructuredEvent
