/*
 * Wires a developer flag to a bulk action that marks every order item of a batch found. Each flag
 * emission loads the batch once and flattens its deliveries into items. It then submits one
 * found-mark per item, in sequence. Each step is delegated to a small Function class.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class DeveloperApiImpl @AssistedInject constructor(
    val developerFlags: DeveloperFlags,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    @Assisted val omega: OmegaStateTransitioner
) {
    /**
     * Each time the developer flag fires, every order item of the batch is marked found, one at a
     * time.
     */
    fun observeMarkAllPickingItemsFound(batchId: Long): Completable =
        developerFlags.observeMarkAllPickingItemsFound()
            .flatMapSingle { unit ->
                @Suppress("UNCHECKED_CAST")
                DeveloperApiImplObserveMarkAllPickingItemsFound1(this, batchId).apply(unit) as Single<ISBatch>
            }
            .flatMapCompletable(::handleMarkAllPickingItemsFound)

    private fun handleMarkAllPickingItemsFound(batch: ISBatch): Completable {
        @Suppress("UNCHECKED_CAST")
        val items = DeveloperApiImplHandleMarkAllPickingItemsFound1().apply(batch.orderDeliveries) as List<ISOrderItem>
        // One instance serves all items, because it only captures this and the batch.
        val markFound = DeveloperApiImplHandleMarkAllPickingItemsFound2(this, batch)
        // concatMapCompletable waits for each mark to finish before starting the next, and the
        // first error stops the remaining items and ends the whole stream.
        return Observable.fromIterable(items)
            .concatMapCompletable { item -> markFound.apply(item) as Completable }
    }
}
