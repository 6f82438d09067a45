/*
 * Fills the switch row's leading slot with a rich label whose text comes from
 * RoutePreferenceLabelLambda.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowLeadingBuilder

internal class RoutePreferenceLeadingLambda(private val model: RoutePreferenceServiceModel) : (SwitchRowLeadingBuilder) -> Unit {
    override fun invoke(builder: SwitchRowLeadingBuilder) {
        builder.label = builder.richLabel(RoutePreferenceLabelLambda(model))
    }
}
