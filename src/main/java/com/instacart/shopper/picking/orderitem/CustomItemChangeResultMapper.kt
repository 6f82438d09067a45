/*
 * Maps the response of the add-or-update shopper order item call to the result container, keeping
 * only the returned shopper order item id.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import io.reactivex.rxjava3.functions.Function

internal object CustomItemChangeResultMapper : Function<AddOrUpdateShopperOrderItemResponse, ISPostOrderItemChangeCustomItemResultContainer> {
  override fun apply(response: AddOrUpdateShopperOrderItemResponse): ISPostOrderItemChangeCustomItemResultContainer {
    return ISPostOrderItemChangeCustomItemResultContainer(
      shopperOrderItemId = response.shopper_order_item_id
    )
  }
}
