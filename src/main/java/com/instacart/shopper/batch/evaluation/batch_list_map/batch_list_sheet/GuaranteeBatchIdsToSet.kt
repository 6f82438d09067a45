/*
 * Copies the guarantee-eligible batch ids into a new HashSet, collapsing duplicates and giving
 * hash-based lookups.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData

import io.reactivex.rxjava3.functions.Function

object GuaranteeBatchIdsToSet : Function<BatchesData, MutableSet<Long>> {
  override fun apply(t: BatchesData): MutableSet<Long> =
    t.guaranteeEligibleBatchIds.toHashSet()
}
