/*
 * Turns an empty-state loading error into ISLce.Error with a null first argument.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object EmptyStateErrorMapper : Function<Throwable, ISLce<BatchListSheetResult>> {
  override fun apply(throwable: Throwable): ISLce<BatchListSheetResult> {
    return ISLce.Error(null, throwable)
  }
}
