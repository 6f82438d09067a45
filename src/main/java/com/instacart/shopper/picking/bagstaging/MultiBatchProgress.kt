/*
 * Holds one batch's customer name, rank and progress fraction. As a plain class, it writes its own
 * value equality, hash and string form.
 */
package com.instacart.shopper.picking.bagstaging

class MultiBatchProgress(val customerName: String, val batchRank: Int, val progress: Float) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MultiBatchProgress) return false
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches how
    // Float.hashCode behaves, so equal objects hash alike.
    if (java.lang.Float.compare(progress, other.progress) != 0) return false
    if (batchRank != other.batchRank) return false
    return customerName == other.customerName
  }

  override fun hashCode(): Int {
    var result = progress.hashCode()
    result = 31 * result + batchRank
    result = 31 * result + customerName.hashCode()
    return result
  }

  override fun toString(): String =
    "MultiBatchProgress(progress=$progress, batchRank=$batchRank, customerName=$customerName)"
}
