/*
 * Empty-state click handler that sends a new ClickAddItemManuallyEvent, the same event that
 * AddItemManuallyClick sends.
 */
package com.instacart.shopper.picking.item.search

private class NoResultsEmptyStateClick(
    private val onEvent: (ItemSearchEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.ClickAddItemManuallyEvent())
    }
}
