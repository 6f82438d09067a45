/*
 * Holds an item scan error's title and message resource ids, compared by value.
 */
package com.instacart.shopper.picking.item.scan

class ISItemScanErrorState(
    val titleResId: Int,
    val messageResId: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ISItemScanErrorState) return false
    return titleResId == other.titleResId && messageResId == other.messageResId
  }

  /**
   * The hash is (title*31 + message)*31; for ids 1 and 2 that gives 1023.
   */
  override fun hashCode(): Int = (titleResId.hashCode() * 31 + messageResId.hashCode()) * 31

  override fun toString(): String =
      "ISItemScanErrorState(titleResId=$titleResId, messageResId=$messageResId, okClickEvent=null)"
}
