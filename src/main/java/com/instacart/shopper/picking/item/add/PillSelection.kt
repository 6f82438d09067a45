/*
 * Emits a pill selection event for one cost unit, carrying the current price and the weight or
 * quantity input stored for that unit.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit

internal class PillSelection(
    private val onEvent: (ItemAddEvent) -> Unit,
    private val state: ItemAddViewState,
    private val measurement: CostUnit
) :() -> Unit {
    override fun invoke() {
        // A unit with no stored input sends an empty string rather than null.
        onEvent(
            ItemAddEvent.PillSelectedEvent(
                price = state.priceInput,
                weightOrQuantity = state.weightOrQuantityInputs[measurement] ?: "",
                costUnit = measurement
            )
        )
    }
}
