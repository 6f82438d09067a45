/*
 * Wraps the batch offer exclusivity service's lock and unlock calls as RxJava Completables. Each
 * call builds its request only when subscribed, runs on the injected IO dispatcher, and completes
 * when the service call returns or fails with the thrown exception.
 */
package com.instacart.shopper.batch.offer.exclusivity

import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.BatchOfferExclusivityServiceApi
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.LockBatchOfferRequest
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.UnlockBatchOfferRequest
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class BatchOfferExclusivityEndpointImpl(
  val service: BatchOfferExclusivityServiceApi,
  val ioDispatcher: CoroutineDispatcher,
) {

  fun lock(batchId: Long, metadata: String?): Completable {
    return rxCompletable(ioDispatcher) {
      // Null metadata is sent as an empty string in the request, which is also what unlock does
      // below.
      val lockRequest = LockBatchOfferRequest(
        batch_id = batchId,
        metadata = metadata ?: ""
      )
        service.LockBatchOffer(lockRequest)
    }
  }

  fun unlock(batchId: Long, metadata: String?): Completable {
    return rxCompletable(ioDispatcher) {
      val unlockRequest = UnlockBatchOfferRequest(
          batch_id = batchId,
          metadata = metadata ?: ""
        )
      service.UnlockBatchOffer(unlockRequest)
    }
  }
}
