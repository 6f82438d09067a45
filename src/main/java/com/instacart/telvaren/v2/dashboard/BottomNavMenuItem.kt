/*
 * The base for bottom navigation entries. Two entries are equal only if they share a runtime class
 * and all four ids, and the hash folds those ids in the same order.
 */
package com.instacart.telvaren.v2.dashboard

sealed class BottomNavMenuItem(
    val itemId: Int,
    val order: Int,
    val titleRes: Int,
    val iconRes: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BottomNavMenuItem

    if (itemId != other.itemId) return false
    if (order != other.order) return false
    if (titleRes != other.titleRes) return false
    if (iconRes != other.iconRes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = itemId
    result = 31 * result + order
    result = 31 * result + titleRes
    result = 31 * result + iconRes
    return result
  }
}
