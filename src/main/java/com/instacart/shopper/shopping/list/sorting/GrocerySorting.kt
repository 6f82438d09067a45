/*
 * Orders picking items so that items pending a shopper response come first, then by the item's own
 * comparison, then by the batch_rank of the item's delivery. It then regroups the sorted list so
 * each parent item is preceded by its child items.
 */
package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

class GrocerySorting : ShoppingListSortingStrategy {
    override fun sort(items: ArrayList<ISOrderItem>, deliveries: List<PickingOrderDelivery>): List<ISOrderItem> {

        // Negating the flag makes pending items (false) sort ahead of the rest (true).
        val byPending = compareBy<ISOrderItem> { !it.isPendingShopperResponse() }
        val byPendingThenId = byPending.thenBy { it }
        // A delivery that is missing from the list gives a null rank, and thenBy sorts null ahead
        // of any rank.
        val byPendingIdThenRank = byPendingThenId.thenBy { item ->
            deliveries.firstOrNull { d -> d.order_delivery_id == item.orderDeliveryId }?.batch_rank
        }

        val sortedItems = items.sortedWith(comparator = byPendingIdThenRank)

        val grouped = sortedItems.filter { i -> i.parentOrderItemId != null }.groupBy { it.parentOrderItemId }

        // This holds every item id in the list, so a child is skipped exactly when its parent is
        // present.
        val topLevelIds: Set<Long?> = sortedItems.map { it.orderItemId }.toSet()
        // Children come right before their parent; a child whose parent is in the list is not emitted on its own
        return sortedItems.flatMap { i ->
            if (i.parentOrderItemId in topLevelIds) emptyList() else grouped[i.orderItemId].orEmpty() + i
        }
    }


}
