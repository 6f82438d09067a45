package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable

/**
 * Polls the batch's deliveries for their bags and emits the batch again after each delivery
 * update. batchRepoApi must hold an ISBatchRepoApi and orderDeliveryRepoApi an OrderDeliveryApi,
 * as the polling steps cast them.
 */
class BagPollApiImpl(
    @JvmField val batchRepoApi: Any,
    @JvmField val orderDeliveryRepoApi: Any
) {
  fun pollForBags(batchId: Long): Observable<ISBatch> {
    // The batch is read once to learn its deliveries, then each delivery is polled.
    return (batchRepoApi as ISBatchRepoApi).batchOnce(batchId, true)
        .flatMapObservable(PollForBags<Any, Any>(this, batchId))
  }
}
