/*
 * Turns every checkbox change into a toggle event and ignores the new checked value.
 */
package com.instacart.shopper.picking.item.add

internal class AlcoholCheckboxToggle(private val onEvent: (ItemAddEvent) -> Unit) : ((Boolean) -> Unit) {
    override fun invoke(checked: Boolean) {
        onEvent(ItemAddEvent.ToggleAlcoholCheckbox())
    }
}
