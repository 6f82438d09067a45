/*
 * Contract for sorting order items, given the picking deliveries whose batch_rank values can
 * inform the ordering.
 */
package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

interface ShoppingListSortingStrategy {
    fun sort (items: ArrayList<ISOrderItem>, deliveries: List<PickingOrderDelivery>): List<ISOrderItem>
}
