/*
 * Saves a fetched order item stamped with the current trusted time, then loads its replacements
 * and runs HydrateOrderItemSideEffectFunction on them. Any error is turned into a value by
 * LogShopperOrderItemSaveFailure, and firstOrError keeps only the first emission as the Single's
 * result.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class HydrateOrderItemFunction(
    private val repo: InStorePickingOrderItemRepoImpl
) : Function<ISResultData<ISOrderItem>, Single<ISResultData<ISOrderItem>>> {

    override fun apply(result: ISResultData<ISOrderItem>): Single<ISResultData<ISOrderItem>> {
        val item = result.dataOrError<ISOrderItem>()

        // inject syncedAt
        val itemWithSyncedAt = item.copy(synchronizedAt = repo.trueTime.safeNow())

        return repo.orderItemDao.upsertOrderItem(itemWithSyncedAt)
            .andThen(Observable.defer(InStorePickingOrderItemRepoImpl.OrderItemReplacementsSupplier(itemWithSyncedAt, repo)))
            .flatMapSingle(HydrateOrderItemSideEffectFunction(result))
            .onErrorReturn(LogShopperOrderItemSaveFailure(result))
            .firstOrError()
    }
}
