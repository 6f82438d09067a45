/*
 * Turns an AddOrUpdateShopperOrderItemResponse into an
 * ISPostOrderItemChangeCustomItemResultContainer that holds only the response's
 * shopper_order_item_id; all other response fields are dropped.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse

import io.reactivex.rxjava3.functions.Function

object AddPartialQuantityReplacementResultMapper : Function<AddOrUpdateShopperOrderItemResponse, ISPostOrderItemChangeCustomItemResultContainer> {
    override fun apply(response: AddOrUpdateShopperOrderItemResponse): ISPostOrderItemChangeCustomItemResultContainer {
        return ISPostOrderItemChangeCustomItemResultContainer(
            response.shopper_order_item_id
        )
    }
}
