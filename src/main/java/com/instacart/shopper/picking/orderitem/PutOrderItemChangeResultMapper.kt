/*
 * Maps a shopper order items add-or-update response to the result container, keeping only
 * shopper_order_item_id and dropping every other response field.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse

import io.reactivex.rxjava3.functions.Function

object PutOrderItemChangeResultMapper : Function<AddOrUpdateShopperOrderItemResponse, ISPostOrderItemChangeCustomItemResultContainer> {
    override fun apply(relayResponse: AddOrUpdateShopperOrderItemResponse): ISPostOrderItemChangeCustomItemResultContainer {
        return ISPostOrderItemChangeCustomItemResultContainer(
            shopperOrderItemId = relayResponse.shopper_order_item_id,
        )
    }
}
