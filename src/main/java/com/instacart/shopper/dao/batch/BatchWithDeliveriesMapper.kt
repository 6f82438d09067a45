/*
 * Builds a stream that pairs one stored batch with its stored deliveries, given whether that batch
 * is work-unit tracked. It emits again whenever either stream changes.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class BatchWithDeliveriesMapper(
    private val impl: BatchDaoImpl,
    private val batchId: Long
) : Function<Boolean, Observable<ISOptional<ISBatch>>> {

    override fun apply(isWorkUnitTracked: Boolean): Observable<ISOptional<ISBatch>> {
        val batchStream = impl.batchStream(batchId)
        // Deliveries are read on the io scheduler. For a batch that is not tracked, leading empty
        // lists are skipped, so nothing is emitted until a delivery exists. A tracked batch passes
        // an empty list straight through.
        val deliveriesStream = impl.deliveryDao.deliveriesForBatchStream(batchId)
            .subscribeOn(Schedulers.io())
            .skipWhile { !isWorkUnitTracked && it.isEmpty() }

        // combineLatest waits for a first value from both streams. An absent batch stays absent;
        // otherwise the batch is copied with the latest delivery list.
        return Observable.combineLatest(
            batchStream,
            deliveriesStream,
            BiFunction { batchOptional: ISOptional<ISBatch>, deliveriesList: List<ISOrderDelivery> ->
                ISOptional(
                    batchOptional.value
                        ?.copy(orderDeliveries = deliveriesList)
                )
            }
        )
    }
}
