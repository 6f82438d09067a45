/*
 * Holds the current zone, an optional empty state and optional best-times data.
 */
package com.instacart.shopper.best.times

data class BestTimesResponse(
  val currentZoneId: Long,
  val emptyState: BestTimesEmptyState?,
  val bestTimesData: BestTimesData?,
)
