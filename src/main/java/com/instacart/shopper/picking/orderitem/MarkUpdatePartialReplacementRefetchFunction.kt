/*
 * Once the partial-replacement update returns, reloads the changed order item by the shopper order
 * item id carried in the result, scoped to the batch id, and passes each response through
 * dataOrError before it reaches the local save.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.dataOrError
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class MarkUpdatePartialReplacementRefetchFunction(
    private val repo: ISOrderItemsRepoApiImpl,
    private val batchId: Long
) : Function<ISPostOrderItemChangeCustomItemResultContainer, SingleSource<ISOrderItem>> {
    override fun apply(t: ISPostOrderItemChangeCustomItemResultContainer): SingleSource<ISOrderItem> {
        return repo.inStorePickingOrderItemRepo.get().getShopperOrderItemHydra(
            orderItemId = t.shopperOrderItemId,
            shopperOrderId = batchId
        ).map { dataOrError(it) }
    }
}
