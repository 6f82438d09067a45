/*
 * Merges chunked BatchGetShopperOrderItems responses into one result, with ISMeta fixed at 200.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.rpc.toMobileType
import com.instacart.shopper.network.ISMeta
import com.instacart.shopper.network.ISResultData

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsResponse

import io.reactivex.rxjava3.functions.Function

object FetchOrderItemsByChunksResultMapper : Function<List<BatchGetShopperOrderItemsResponse>, ISResultData<List<ISOrderItem>>> {
    override fun apply(responses: List<BatchGetShopperOrderItemsResponse>): ISResultData<List<ISOrderItem>> {
        // Items keep response order, then item order: responses with 3 and 2 items give 5 mobile
        // items. An empty response list still gives an empty list with status 200.
        return ISResultData(
            responses.flatMap { it.shopper_order_items }.map { shopperOrderItemHydra -> shopperOrderItemHydra.toMobileType() },
            ISMeta(200)
        )
    }
}
