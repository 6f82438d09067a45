/*
 * After an item change, loads both the original order item and the item named by the change result
 * for the same batch, and emits them together as one pair.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class MarkAddPartialReplacementFetch(
    private val repo: ISOrderItemsRepoApiImpl,
    private val originalOrderItem: ISOrderItem,
    private val batchId: Long
) : Function<ISPostOrderItemChangeCustomItemResultContainer, Single<Pair<ISResultData<*>, ISResultData<*>>>> {
    override fun apply(
        t: ISPostOrderItemChangeCustomItemResultContainer
    ): Single<Pair<ISResultData<*>, ISResultData<*>>> {
        // The original item goes first in the pair and the new item second, the order
        // MarkAddPartialReplacementCheck relies on when it reads the second value.
        val localOrder = repo.inStorePickingOrderItemRepo.get().getShopperOrderItemHydra(
            originalOrderItem.id,
            batchId
        )
        val newOrder = repo.inStorePickingOrderItemRepo.get().getShopperOrderItemHydra(
            t.shopperOrderItemId,
            batchId
        )

        // zip waits for both Singles and errors as soon as either one fails; both requests start
        // only when the zipped Single is subscribed.
        return Single.zip(
            localOrder,
            newOrder,
            MarkAddPartialReplacementPair
        )
    }
}
