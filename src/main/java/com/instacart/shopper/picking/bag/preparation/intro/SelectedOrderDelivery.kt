/*
 * Holds one chosen delivery's ids and flags as immutable values; warehouseId, warehouseLocationId
 * and batchRank may be null.
 */
package com.instacart.shopper.picking.bag.preparation.intro

data class SelectedOrderDelivery(
  val deliveryId: Long,
  val hideReportPrinterIssue: Boolean,
  val shouldSeparateHotItems: Boolean,
  val warehouseId: Long?,
  val warehouseLocationId: Long?,
  val isLeaveBagsDropZone: Boolean,
  val batchRank: Int?,
  val stagingImprovementsPhaseBEnabled: Boolean,
  val bagPreparationCompleted: Boolean,
)
