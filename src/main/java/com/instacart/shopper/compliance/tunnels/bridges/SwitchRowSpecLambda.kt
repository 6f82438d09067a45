/*
 * Top of the switch row chain built by toRoutePreferenceSwitcherRow. The model feeds the leading
 * label, and checked, editable and onToggle go to the trailing switch.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowSpecBuilder

internal class SwitchRowSpecLambda(private val model: RoutePreferenceServiceModel, private val checked: Boolean, private val editable: Boolean, private val onToggle: (Boolean) -> Unit) : (SwitchRowSpecBuilder) -> Unit {
    override fun invoke(builder: SwitchRowSpecBuilder) {
        builder.leading(RoutePreferenceLeadingLambda(model))
        builder.trailing(SwitchTrailingLambda(checked, editable, onToggle))
    }
}
