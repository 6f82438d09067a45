/*
 * Groups items with replacements by picking state. It first indexes each child item under its
 * parent's id, then streams the items into a multimap, and emits one Single holding a map from
 * picking state to bare order items.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class CategorizeItemsFunction(private val manager: ShoppingListColumnManager,
                                      private val onItemNotFoundPickLater: Boolean
) : Function<Any, Any> {
  override fun apply(itemObj: Any): Any {
    val items = itemObj as List<OrderItemWithReplacements>

    val orderItems = items
    // Keyed by parentOrderItemId and valued by the child. Items without a parent are left out, and
    // if two children share a parent, toMap keeps the later one.
    val parentWithReplacementsToChidItemMap = orderItems.mapNotNull { parentOrWithReplacements ->
      parentOrWithReplacements.orderItem.parentOrderItemId?.toLong()?.to(parentOrWithReplacements)
    }.toMap()

    return Observable.fromIterable(items)
      .toMultimap(
        PickingStateMapper(parentWithReplacementsToChidItemMap, manager, onItemNotFoundPickLater),
        OrderItemSelector
      )
  }
}
