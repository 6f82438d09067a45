/*
 * Maps a GetShoppingListStatusResponse to the list of shopper order item ids that
 * extractShopperOrderItemIds takes from it.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse

import io.reactivex.rxjava3.functions.Function

/**
 * The returned ids are never null.
 */
object FetchShopperOrderItemAndInsertMapper : Function<GetShoppingListStatusResponse, List<Long>> {
    override fun apply(getShoppingListStatusResponse: GetShoppingListStatusResponse): List<Long> {
        // Returns exactly what the extension returns, with no filtering.
        return getShoppingListStatusResponse.extractShopperOrderItemIds()
    }
}
