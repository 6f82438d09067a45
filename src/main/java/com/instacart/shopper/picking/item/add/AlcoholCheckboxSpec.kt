/*
 * Entry point for the alcohol checkbox row: it fills only the builder's leading slot, handing the
 * same state and callback to AlcoholCheckboxLeading.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.builders.CheckboxRowSpecBuilder

internal class AlcoholCheckboxSpec(
    private val state: ItemAddViewState,
    private val onEvent: (ItemAddEvent) -> Unit,
) : ((CheckboxRowSpecBuilder) -> Unit) {
    override fun invoke(builder: CheckboxRowSpecBuilder) {
        with(builder) {
            AlcoholCheckboxLeading(state, onEvent = onEvent).invoke(leading)
        }
    }
}
