/*
 * Runs the accept flow for a transition event: takes only the current view state, pairs it with
 * the stored batch, logs acceptance analytics, then confirms or transitions.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransitionBatchFlow<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>)
  : Function<BatchAcceptISSEvent.TransitionBatch, ObservableSource<BatchAcceptISSResult>> {

  override fun apply(event: BatchAcceptISSEvent.TransitionBatch): ObservableSource<BatchAcceptISSResult> {
    return vm.viewState.take(1)
        .flatMap(TransitionStateBatchLoader(vm))
        .doOnNext(TransitionAcceptAnalytics(vm))
        .flatMap(TransitionBatchHandler(event, vm))
  }
}
