/*
 * Rx step that reads the whole batch once for every delivery update it receives, so each update
 * yields a fresh batch.
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PollBatchOnce<T, R>(
    val impl: BagPollApiImpl,
    val batchId: Long,
) : Function<ISOrderDelivery, Single<ISBatch>> {

  override fun apply(it: ISOrderDelivery): Single<ISBatch> {
    // batchRepoApi must hold an ISBatchRepoApi, or this cast throws ClassCastException.
    return (impl.batchRepoApi as ISBatchRepoApi).batchOnce(batchId, true)
        .map(BatchFromOptional)
  }
}
