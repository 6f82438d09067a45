/*
 * Submits a decline reason and emits one no-op content result after the submission finishes.
 * Unlike the synchronous handlers, it returns an Observable, so its result arrives asynchronously.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.SubmitDeclineReasonEvent
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Submits the decline reason through the event handler. When that completes, emits a no-op result.
 *
 * BatchAcceptanceVM
 */
class OnSubmitDeclineReasonFunction(
  private val vm: BatchAcceptanceVM
) : Function<ViewEvent, Observable<ISLce<NoOpResult>>> {

  override fun apply(event: ViewEvent): Observable<ISLce<NoOpResult>> {
    event as SubmitDeclineReasonEvent
    // andThen subscribes to the just-Observable only after the submit call completes. If the
    // submission errors, the error flows downstream and no NoOpResult is emitted.
    return vm.eventHandler.submitDeclineReason(event.reason)
      .andThen(Observable.just(ISLce.Content(NoOpResult)))
  }
}
