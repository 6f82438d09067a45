/*
 * Maps an empty-state action to the shopping-list event it triggers and passes that event to the
 * consumer when invoked, so the object can serve as a plain click callback. The when is an
 * expression, so its branches must cover every Action value. Both continue-shopping variants share
 * one event.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.Action.ADD_ITEM
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.Action.ADD_ITEM_FOR_A_CUSTOMER
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.Action.CONTINUE_SHOPPING
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.Action.CONTINUE_SHOPPING_FOR_CUSTOMER
import com.instacart.shopper.shopping.list.ShoppingListItemModel.EmptyState.Action.VIEW_ALL_ORDERS

internal class EmptySectionAction(
    private val action: ShoppingListItemModel.EmptyState.Action,
    private val selectedDeliveryFilter: DeliveryFilter,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        eventConsumer(
            when (action) {
                // A null targetDeliveryId means the added item is not tied to one delivery.
                ADD_ITEM -> ShoppingListEvent.AddItemEvent(targetDeliveryId = null)
                // Here the target is whatever deliveryId() the selected filter reports, so the
                // added item follows the filter that is currently chosen.
                ADD_ITEM_FOR_A_CUSTOMER -> ShoppingListEvent.AddItemEvent(
                    targetDeliveryId = selectedDeliveryFilter.deliveryId()
                )
                // Switches the list back to the all-orders filter instead of acting on a single
                // delivery.
                VIEW_ALL_ORDERS -> ShoppingListEvent.SelectDeliveryFilter(DeliveryFilter.AllOrdersFilter)
                CONTINUE_SHOPPING, CONTINUE_SHOPPING_FOR_CUSTOMER -> ShoppingListEvent.ContinueShoppingClickedEvent()
            }
        )
    }
}
