package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ScreenLoadHandler<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>) : Function<BatchAcceptISSEvent.ScreenLoad,
    ObservableSource<BatchAcceptISSResult>> {

  override fun apply(event: BatchAcceptISSEvent.ScreenLoad): ObservableSource<BatchAcceptISSResult> {
    // The event's contents are unused; each ScreenLoad reads the stored batch once and resolves
    // it.
    return vm.batchRepo.batchOnce(vm.batchId, true)
        .flatMapObservable(ScreenLoadBatchResolver(vm))
  }

  // The batch might not be available yet.
  // We first look it up; if it's absent, we fetch it.
  // If the batch is thin, we need to fetch again to get more details.
}
