/*
 * Stamps every fetched order item with the current trusted time and saves the items on the io
 * scheduler. It then emits the original result, now carrying the stamped items.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class HydrateOrderItemsFunction(
    private val repo: InStorePickingOrderItemRepoImpl
) : Function<ISResultData<List<ISOrderItem>>, Observable<ISResultData<List<ISOrderItem>>>> {

    override fun apply(result: ISResultData<List<ISOrderItem>>): Observable<ISResultData<List<ISOrderItem>>> {
        val items = result.dataOrError<List<ISOrderItem>>()

        // inject syncedAt
        val itemsWithSyncedAt = items.map { it.copy(synchronizedAt = repo.trueTime.safeNow()) }

        val replaceResult = result.copy(data = itemsWithSyncedAt)

        // andThen emits replaceResult only after the save completes; if the save fails, the save
        // error is emitted instead.
        return repo.orderItemDao.saveOrderItems(itemsWithSyncedAt, emptyList(), emptyList())
                .subscribeOn(Schedulers.io())
                .andThen(Observable.just(replaceResult))
    }
}
