/*
 * Reads the stored batch once and pairs it with the given view state, so later steps see both
 * together.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransitionStateBatchLoader<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>)
  : Function<BatchAcceptISSState, ObservableSource<Pair<BatchAcceptISSState, ISBatch?>>> {

  override fun apply(state: BatchAcceptISSState): ObservableSource<Pair<BatchAcceptISSState, ISBatch?>> {
    return vm.batchRepo.batchOnce(vm.batchId, true)
        .map { batch -> state to batch.value }
        .toObservable()
  }
}
