/*
 * Predicate that passes batch data only when its guarantee batch seen duration is non-null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData

import io.reactivex.rxjava3.functions.Predicate

object HasGuaranteeBatchSeenDuration : Predicate<BatchesData> {
  override fun test(t: BatchesData): Boolean = t.guaranteeBatchSeenDuration != null
}
