/*
 * Trailing step of the switch row chain: builds the row's switch through the checked lambda and
 * stores it as the trailing switch.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowTrailingBuilder

internal class SwitchRowTrailingLambda(
    private val isChecked: Boolean,
    private val onToggle: (Boolean) -> Unit
) : Function1<SwitchRowTrailingBuilder, Unit> {
    override fun invoke(builder: SwitchRowTrailingBuilder) {
        builder.switch = builder.switch(SwitchRowCheckedLambda(isChecked, onToggle))
    }
}
