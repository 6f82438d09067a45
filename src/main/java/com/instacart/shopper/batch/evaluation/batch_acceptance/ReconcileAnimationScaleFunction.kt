package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData.BatchPresentModel
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData.TimerActionData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * If the batch offer associated with this view model has a timer, fetches the animation scale
 * and rescales the timer with [ReconcileAnimationScaleMapFunction]. Otherwise the batch data is
 * emitted unchanged.
 *
 * [BatchAcceptanceVM.getAnimationScale]
 */
class ReconcileAnimationScaleFunction(
  private val vm: BatchAcceptanceVM
) : Function<BatchOptionalData, Observable<out BatchOptionalData>> {

  override fun apply(optional: BatchOptionalData): Observable<out BatchOptionalData> {
    return when {
      // Only a BatchPresentModel with a TimerActionData accept action is rescaled, which keeps the
      // casts in ReconcileAnimationScaleMapFunction valid. Everything else passes through without
      // reading the animation scale.
      optional !is BatchPresentModel || optional.sheetAcceptAction !is TimerActionData ->
        Observable.just(optional)
      else -> vm.getAnimationScale
        .get()
        .map(ReconcileAnimationScaleMapFunction(optional))
        .toObservable()
    }
  }
}
