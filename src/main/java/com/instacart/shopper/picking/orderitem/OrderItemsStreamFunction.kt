/*
 * When shouldPickItemsOnly is true, keeps only the order items whose shouldPick flag is set. When
 * it is false, returns the same list unchanged.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

class OrderItemsStreamFunction(
    private val shouldPickItemsOnly: Boolean
) : Function<List<ISOrderItem>, List<ISOrderItem>> {
    override fun apply(orderItems: List<ISOrderItem>): List<ISOrderItem> {
        return if (shouldPickItemsOnly) {
            orderItems.filter { it.shouldPick }
        } else {
            orderItems
        }
    }
}
