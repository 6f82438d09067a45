/*
 * Forwards each edited weight or quantity text, unparsed, to the callback as an update event.
 */
package com.instacart.shopper.picking.item.add

internal class WeightQuantityInput(private val onEvent: (ItemAddEvent) -> Unit) : ((String) -> Unit) {
    override fun invoke(quantity: String) {
        onEvent(ItemAddEvent.WeightOrQuantityUpdateEvent(quantity))
    }
}
