/*
 * Emits each result of a list in list order, then completes. An empty list completes without
 * emitting anything.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ListToObservable : Function<List<BatchListSheetResult>, Observable<BatchListSheetResult>> {
  override fun apply(t: List<BatchListSheetResult>): Observable<BatchListSheetResult> = Observable.fromIterable(t)
}
