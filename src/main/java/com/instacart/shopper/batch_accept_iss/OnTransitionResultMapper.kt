/*
 * Turns a stream of batches into one transition result: each batch is bootstrapped, and the first
 * outcome is routed to picking or partner pick.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class OnTransitionResultMapper<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>) :
  (Observable<ISBatch>) -> ObservableSource<BatchAcceptISSResult> {

  override fun invoke(batches: Observable<ISBatch>) =
      batches.switchMap(BatchAcceptISSVMBootstrapBatchMaybe(vm))
          .firstOrError()
          .flatMap(PartnerPickRouteFunction(vm))
          .map<BatchAcceptISSResult> { it }
          .toObservable()
}
