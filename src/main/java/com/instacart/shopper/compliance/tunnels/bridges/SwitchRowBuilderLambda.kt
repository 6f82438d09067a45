/*
 * Configures the switch itself: the checked state is always set, and a change handler is attached
 * only when editable is true.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.click.RowSwitchBuilder

internal class SwitchRowBuilderLambda(private val checked: Boolean, private val editable: Boolean, private val onToggle: (Boolean) -> Unit) : (RowSwitchBuilder) -> Unit {
    override fun invoke(builder: RowSwitchBuilder) {
        builder.checked = checked
        // When onChecked is null, this code gives the switch no handler to call.
        builder.onChecked = (if (editable) OnToggleLambda(onToggle) else null)
    }
}
