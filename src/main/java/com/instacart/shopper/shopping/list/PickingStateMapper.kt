/*
 * Key selector for the multimap grouping. It picks a picking state for each item, and the state of
 * the item linked to it as a child can win when that child waits on the customer.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.functions.Function

internal class PickingStateMapper(
  private val parentToChildMap: Map<Long, OrderItemWithReplacements>,
  private val manager: ShoppingListColumnManager,
  private val onItemNotFoundPickLater: Boolean
): Function<OrderItemWithReplacements, PickingListState> {
  override fun apply(orderItem: OrderItemWithReplacements): PickingListState {
    val orderItemId = orderItem.orderItem.orderItemId
    // The map is keyed by parent id, so this finds the item whose parent is this one. It is null
    // when there is none, which leaves parentPickingState null and falls through to this item's
    // own state.
    val parentOrWithReplacements = parentToChildMap[orderItemId]

    val parentPickingState = with(manager) { parentOrWithReplacements?.getPickingState(onItemNotFoundPickLater) }
    val childPickingState = with(manager) { orderItem.getPickingState(onItemNotFoundPickLater) }

    // A pending linked item overrides this item's state unless this item is still to do
    return if (
      parentPickingState == PickingListState.PENDING &&
      childPickingState != PickingListState.TODO
    ) {
      parentPickingState
    } else {
      childPickingState
    }
  }
}
