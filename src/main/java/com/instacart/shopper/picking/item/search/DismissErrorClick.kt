/*
 * Click handler that passes ItemSearchEvent.DismissError to the supplied callback each time it is
 * invoked.
 */
package com.instacart.shopper.picking.item.search

private class DismissErrorClick(
    private val onEvent: (ItemSearchEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(ItemSearchEvent.DismissError)
    }
}
