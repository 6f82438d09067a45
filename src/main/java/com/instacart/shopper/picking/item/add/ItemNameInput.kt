/*
 * Forwards each edited item name, unchanged, to the callback as a name-change event.
 */
package com.instacart.shopper.picking.item.add

internal class ItemNameInput(private val onEvent: (ItemAddEvent) -> Unit) : ((String) -> Unit) {
    override fun invoke(name: String) {
        onEvent(ItemAddEvent.NameChangeEvent(name))
    }
}
