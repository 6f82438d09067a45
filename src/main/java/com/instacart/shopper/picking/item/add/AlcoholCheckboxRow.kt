/*
 * Configures the alcohol checkbox itself, setting its displayed checked value from the view state
 * and sending its changes to the event callback.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.click.RowCheckboxBuilder

internal class AlcoholCheckboxRow(
    private val state: ItemAddViewState,
    private val onEvent: (ItemAddEvent) -> Unit
) : ((RowCheckboxBuilder) -> Unit) {
    override fun invoke(builder: RowCheckboxBuilder) {
        with(builder) {
            // A true force flag keeps the box shown as checked whatever the user-set flag holds.
            checked = state.isAlcoholCheckboxChecked || state.shouldForceAlcoholCheckboxChecked
            onChecked = AlcoholCheckboxToggle(onEvent)
        }
    }
}
