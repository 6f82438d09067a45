/*
 * Per-type counts (current, initial and upper bound) plus an optional name.
 */
package com.instacart.shopper.staging.count.bags.and.items

data class PackagingCategory(
  val type: PackagingType,
  val name: String?,
  val count: Int,
  val initialCount: Int,
  val maxCount: Int,
)
