/*
 * Fills each batch in a list with its current deliveries and emits the filled list once.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RecentBatchesStreamMapper(
    private val impl: BatchDaoImpl
) : Function<List<ISBatch>, Observable<List<ISBatch>>> {

    override fun apply(batches: List<ISBatch>): Observable<List<ISBatch>> {
        // Each batch takes only the first delivery list from its stream. flatMapSingle does not
        // keep input order, so the list may follow completion order. An empty input emits an empty
        // list.
        return Observable.fromIterable(batches)
            .flatMapSingle { batch ->
                impl.deliveryDao.deliveriesForBatchStream(batch.id)
                    .firstOrError()
                    .map { list ->
                        batch.copy(orderDeliveries = list)
                    }
            }
            .toList()
            .toObservable()
    }
}
