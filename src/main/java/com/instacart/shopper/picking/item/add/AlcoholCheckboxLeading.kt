/*
 * Builds the leading part of the alcohol checkbox row: the fixed label, plus a checkbox whose
 * checked state and toggle handling come from the view state and the event callback.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.builders.CheckboxRowLeadingBuilder

internal class AlcoholCheckboxLeading(
    private val state: ItemAddViewState,
    private val onEvent: (ItemAddEvent) -> Unit
) : ((CheckboxRowLeadingBuilder) -> Unit) {

    override fun invoke(builder: CheckboxRowLeadingBuilder) {
        with(builder) {
            label = richLabel(AlcoholCheckboxLabel)
            checkbox = checkbox(AlcoholCheckboxRow(state, onEvent))
        }
    }
}
