/*
 * Click handler bound to one ISItem. Invoking it sends an ItemClickEvent that carries that item to
 * the callback.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem

private class ItemClickAction(
    private val onEvent: (ItemSearchEvent) -> Unit,
    private val item: ISItem
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.ItemClickEvent(item))
    }
}
