package com.instacart.shopper.batch.offer.exclusivity

import androidx.work.WorkManager
import io.reactivex.rxjava3.core.Observable

/**
 * Handles one exclusivity operation from the channel: a removal cancels the pending local block of
 * that batch offer (the work that BatchOfferExclusivityWorker enqueues on a conflict), then the
 * operation is passed on as is.
 */
class BatchOfferBlockerImpl(
  val workManager: WorkManager
) : (BatchOfferExclusivityOperation) -> Observable<BatchOfferExclusivityOperation> {

  override fun invoke(operation: BatchOfferExclusivityOperation): Observable<BatchOfferExclusivityOperation> {
    if (operation.action == BatchOfferExclusivityOperation.Action.Remove) {
      workManager.cancelUniqueWork("batch-offers-locked-by-other-shoppers-${operation.batchId}")
    }
    return Observable.just(operation)
  }
}
