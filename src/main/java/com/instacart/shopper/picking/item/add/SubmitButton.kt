/*
 * Sends a submit event with the price, the current weight or quantity, the item name and the
 * user-set alcohol flag.
 */
package com.instacart.shopper.picking.item.add

internal class SubmitButton(
    private val onEvent: (ItemAddEvent) -> Unit,
    private val state: ItemAddViewState
    ) : () -> Unit {
    override fun invoke() {
        onEvent(ItemAddEvent.SubmitEvent(
            state.priceInput,
            state.currentWeightOrQuantityInput,
            state.itemName,
            state.isAlcoholCheckboxChecked
        ))
    }
}
