/*
 * Expands a batch into an observable that emits the batch with each delivery enriched by the
 * delivery repository, and re-emits whenever any delivery stream changes.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchDeliveryItems(
    private val repo: ISBatchRepoApiImpl,
    private val shouldFilter: Boolean
) : Function<ISBatch, Observable<ISOptional<ISBatch>>> {

    override fun apply(batch: ISBatch): Observable<ISOptional<ISBatch>> =
        if (batch.orderDeliveries.isEmpty() && shouldFilter.not()) {
            Observable.just(ISOptional(batch.copy(orderDeliveries = listOf())))
        } else {
            // Emits only after every delivery source has emitted at least once.
            Observable.combineLatest(
                batch.orderDeliveries.map { repo.deliveryRepo.addOrderItemsAndSettings(it) },
                DeliveryListFilter
            ).map(BatchWithDeliveries(batch))
        }
}
