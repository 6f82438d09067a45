package com.instacart.shopper.best.times

/**
 * A times section holds several charts and an optional empty state.
 */
data class BestTimesSection(
  val title: String,
  val info: String,
  val charts: ArrayList<Chart>,
  val emptyState: BestTimesEmptyState?,
)
