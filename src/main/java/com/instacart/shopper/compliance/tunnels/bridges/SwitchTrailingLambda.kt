/*
 * Fills the trailing slot with a switch built by SwitchRowBuilderLambda, passing checked, editable
 * and onToggle through unchanged.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowTrailingBuilder

internal class SwitchTrailingLambda(private val checked: Boolean, private val editable: Boolean, private val onToggle: (Boolean) -> Unit) : (SwitchRowTrailingBuilder) -> Unit {
    override fun invoke(builder: SwitchRowTrailingBuilder) {
        builder.switch = builder.switch(SwitchRowBuilderLambda(checked, editable, onToggle))
    }
}
