package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

/**
 * Rx items by product code, then by their delivery's batch rank. Returns a new list and leaves
 * items unchanged.
 */
class RxItemsSortingStrategy : ShoppingListSortingStrategy {
    override fun sort(items: ArrayList<ISOrderItem>, deliveries: List<PickingOrderDelivery>): List<ISOrderItem> =
        items.sortedWith(RxItemsSortingStrategyThenBy(RxItemsSortingStrategyCompareBy(), deliveries))
}
