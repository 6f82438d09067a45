/*
 * A function object that sends an item-selected event for the model's order item each time it is
 * invoked.
 */
package com.instacart.shopper.shopping.list

internal class AddOrderItemDetailsSelectedAction(
  private val eventConsumer: (ShoppingListEvent) -> Unit,
  private val model: ShoppingListItemModel.OrderItem,
) : () -> Unit {
  override fun invoke() {
    eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem))
  }
}
