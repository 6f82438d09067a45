/*
 * Click handler that sends a new ScanItemClickEvent to the supplied callback.
 */
package com.instacart.shopper.picking.item.search

private class ScanItemClick(
    private val onEvent: (ItemSearchEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.ScanItemClickEvent())
    }
}
