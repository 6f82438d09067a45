/*
 * Turns one batch read into a live stream of batches. Each delivery is polled for bags every ten
 * seconds, and every delivery update triggers a fresh batch read.
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Polls every delivery of the batch for bags and re-fetches the batch on each update.
 */
class PollForBags<T, R>(
    val impl: BagPollApiImpl,
    val batchId: Long,
) : Function<ISOptional<ISBatch>, ObservableSource<ISBatch>> {

  override fun apply(it: ISOptional<ISBatch>): ObservableSource<ISBatch> {
    val batch = it.value()

    // When is3plDelivery() is true, the result completes at once and no polling starts.
    if (batch.is3plDelivery()) {
      return Observable.empty()
    }

    // The per-delivery streams are merged, so updates from any delivery trigger a batch read. The
    // final switchMapSingle drops a pending batch read once a newer update arrives.
    return batch.orderDeliveries
        .filter { order -> order.id == order.id }
        .map { order ->
          val deliveryId = order.id

          // The first tick fires immediately (delay 0) and then every 10000 ms. switchMapSingle
          // drops an unfinished delivery read when a new bag list arrives.
          return@map Observable
              .interval(0, 10000, TimeUnit.MILLISECONDS, Schedulers.computation())
              .flatMap(
                  PollDeliveryInterval<Any, Any>(impl, batchId, deliveryId),
                  false
              )
              .switchMapSingle(
                  PollDeliveryOnce<Any, Any>(impl, deliveryId)
              )
              .map(DeliveryFromOptional)
              .subscribeOn(Schedulers.io())
        }
        .let { Observable.fromIterable(it) }
        .flatMap(
            { it },
            false
        )
        .switchMapSingle(
            PollBatchOnce<Any, Any>(impl, batchId)
        ).subscribeOn(Schedulers.io())
  }
}
