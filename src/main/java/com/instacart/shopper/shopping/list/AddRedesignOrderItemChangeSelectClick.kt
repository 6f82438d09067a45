/*
 * Adapts a selected ISOrderItem into an OrderItemSelectedEvent, so it can be passed wherever a
 * plain (ISOrderItem) -> Unit callback is expected.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.ISOrderItem

internal class AddRedesignOrderItemChangeSelectClick(
    private val eventConsumer: (ShoppingListEvent) -> Unit,
) : (ISOrderItem) -> Unit {
    override fun invoke(item: ISOrderItem) {
        eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(item))
    }
}
