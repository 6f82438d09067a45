/*
 * Forwards each edited price text, unparsed, to the callback as a price update event.
 */
package com.instacart.shopper.picking.item.add

internal class PriceInput(private val onEvent: (ItemAddEvent) -> Unit) : ((String) -> Unit) {
    override fun invoke(price: String) {
        onEvent(ItemAddEvent.PriceUpdateEvent(price))
    }
}
