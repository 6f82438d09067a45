/*
 * Stores a fetched list of order items through the local DAO on the io scheduler, then re-emits
 * the original result so the stream continues with it.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.BackendError
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SaveShopperOrderItems(
    private val repo: ISOrderItemsRepoApiImpl
) : Function<ISResultData<*>, Observable<ISResultData<*>>> {
    @Throws(BackendError::class)
    override fun apply(res: ISResultData<*>): Observable<ISResultData<*>> {
        val orderItemDao = repo.orderItemDao
        // dataOrError throws BackendError for a failed result; the list cast is unchecked, so a
        // wrong element type only surfaces when the items are used.
        val orderItems = res.dataOrError() as List<ISOrderItem>
        // Empty lists fill the other two save arguments; andThen emits the result only after the
        // save completes, and a save error ends the stream without it.
        return orderItemDao.saveOrderItems(orderItems, emptyList(), emptyList())
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(res))
    }
}
