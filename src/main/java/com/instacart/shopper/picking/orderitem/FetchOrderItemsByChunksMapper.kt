/*
 * Fetches one chunk of shopper order items for a batch. The ids and batchId go into a
 * BatchGetShopperOrderItemsRequest, the call runs in rxSingle on repo.ioDispatcher, and the single
 * response is exposed as a one-item Flowable.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsResponse

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import kotlinx.coroutines.rx3.rxSingle

class FetchOrderItemsByChunksMapper(
    val repo: InStorePickingOrderItemRepoImpl,
    val batchId: Long,
) : Function<List<Long>, Flowable<BatchGetShopperOrderItemsResponse>> {
    override fun apply(shopperOrderItemIds: List<Long>): Flowable<BatchGetShopperOrderItemsResponse> {
        return rxSingle(repo.ioDispatcher) {
            repo.shoppingListOrderItemsHydraApi.get().BatchGetShopperOrderItems(BatchGetShopperOrderItemsRequest(shopperOrderItemIds, batchId))
        }.toFlowable()
    }
}
