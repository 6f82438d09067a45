/*
 * Footer-button click handler that also sends a new ClickAddItemManuallyEvent to the callback.
 */
package com.instacart.shopper.picking.item.search

private class NoResultsFooterButtonClick(
    private val onEvent: (ItemSearchEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.ClickAddItemManuallyEvent())
    }
}
