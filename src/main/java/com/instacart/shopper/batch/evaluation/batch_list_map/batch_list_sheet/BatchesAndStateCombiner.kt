/*
 * Pairs batches data with the sheet state, in that order, into the Pair that
 * BatchesToLoadResultFunction takes as input.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import io.reactivex.rxjava3.functions.BiFunction

object BatchesAndStateCombiner : BiFunction<BatchesData, BatchListSheetState, Pair<BatchesData, BatchListSheetState>> {
  override fun apply(t1: BatchesData, t2: BatchListSheetState): Pair<BatchesData, BatchListSheetState> = t1 to t2
}
