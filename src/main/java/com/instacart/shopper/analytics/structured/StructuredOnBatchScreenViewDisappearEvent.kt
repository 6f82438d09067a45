/*
 * Appear event's six fields plus seconds since appear. Generated equality compares
 * orderDeliveryIds in order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredOnBatchScreenViewDisappearEvent(
  val screenName: String,
  val omegaStateScreenName: String,
  val batchId: Long,
  val orderDeliveryIds: List<Long>,
  val warehouseId: Long?,
  val warehouseLocationId: Long?,
  val timeSinceViewAppearSeconds: Double,
) : StructuredEvent
