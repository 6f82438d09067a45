/*
 * Extracts the flag telling whether the batches data calls for empty-state recommendations, for
 * use as a map step.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import io.reactivex.rxjava3.functions.Function

object ShowEmptyStateRecommendationsMapper : Function<BatchesData, Boolean> {
  override fun apply(batchesData: BatchesData): Boolean {
    return batchesData.showEmptyStateRecommendations
  }
}
