package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

/**
 * Returns true if the batch ID has not been seen before, and if the number of batches the return policy modal
 * has been shown for is less than 3.
 */
class CanShowReturnPolicyOrientationMapper(private val batchId: Long) : Function<ISOptional<Set<String>>, Boolean> {
  override fun apply(t: ISOptional<Set<String>>): Boolean {
    // A missing value means no batch has been seen yet.
    val seenBatches = t.value ?: setOf()

    if (seenBatches.contains(batchId.toString())) return false
    // Capped at three batches: with "1","2","3" stored, batch 4 gets false.
    if (seenBatches.size >= 3) return false

    return true
  }
}
