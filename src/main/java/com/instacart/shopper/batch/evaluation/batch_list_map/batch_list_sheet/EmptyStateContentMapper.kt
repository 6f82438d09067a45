/*
 * Wraps an empty-state sheet result in ISLce.Content for the success path.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object EmptyStateContentMapper : Function<BatchListSheetResult, ISLce<BatchListSheetResult>> {
  override fun apply(emptyStateSheetData: BatchListSheetResult): ISLce<BatchListSheetResult> {
    return ISLce.Content(emptyStateSheetData)
  }
}
