/*
 * Click handler that sends a fresh ClickAddItemManuallyEvent to the supplied callback each time it
 * runs.
 */
package com.instacart.shopper.picking.item.search

internal class AddItemManuallyClick(
    private val onEvent: (ItemSearchEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.ClickAddItemManuallyEvent())
    }
}
