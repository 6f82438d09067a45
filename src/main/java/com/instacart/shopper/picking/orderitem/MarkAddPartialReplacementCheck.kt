/*
 * Takes the pair of fetched order-item results and, when the second item has no recorded changes,
 * has the repo compute and store them; otherwise it completes at once.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.BackendError
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class MarkAddPartialReplacementCheck(
    private val repo: ISOrderItemsRepoApiImpl
) : Function<Pair<ISResultData<*>, ISResultData<*>>, Completable> {
    @Throws(BackendError::class)
    override fun apply(t: Pair<ISResultData<*>, ISResultData<*>>): Completable {
        // Only the second result is read; dataOrError throws BackendError for a failed result, and
        // a payload that is not an ISOrderItem fails the cast.
        val newOrder = t.second.dataOrError() as ISOrderItem
        return if (newOrder.orderItemChanges.isEmpty()) {
            repo.computeAndPersistOrderItemChanges(newOrder)
        } else {
            Completable.complete()
        }
    }
}
