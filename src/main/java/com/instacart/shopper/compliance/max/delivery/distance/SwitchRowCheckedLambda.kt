/*
 * Innermost step of the switch row chain: sets the switch's checked state and the callback that
 * receives toggles.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.click.RowSwitchBuilder

internal class SwitchRowCheckedLambda(
    private val isChecked: Boolean,
    private val onToggle: (Boolean) -> Unit,
) : Function1<RowSwitchBuilder, Unit> {
    override fun invoke(builder: RowSwitchBuilder) {
        builder.checked = isChecked
        builder.onChecked = onToggle
    }
}
