package com.instacart.shopper.shopping.list

data class PickingListItems(
    val itemCount: ItemCount = ItemCount(),
    val items: Map<PickingListState, PickingListItemState> = emptyMap()
) {
    data class ItemCount(
        val isAllPickingDone: Boolean = false,
        val isAllPendingDone: Boolean = false,
    )

    fun getBottomCancelOrderBtn(): ShoppingListItemModel.BottomCancelOrderButton? {
        return items[PickingListState.TODO]?.itemList?.let{ todo ->
            return todo.firstOrNull { it is ShoppingListItemModel.BottomCancelOrderButton } as? ShoppingListItemModel.BottomCancelOrderButton
        }
    }
}
