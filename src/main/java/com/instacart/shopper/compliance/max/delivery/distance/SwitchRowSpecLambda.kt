/*
 * Outermost step of the switch row chain: puts the stepper title in the leading slot, and puts the
 * switch with its checked state and toggle callback in the trailing slot.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowSpecBuilder

internal class SwitchRowSpecLambda(
    private val stepper: StepperServiceModel,
    private val isChecked: Boolean,
    private val onToggle: (Boolean) -> Unit
) : Function1<SwitchRowSpecBuilder, Unit> {
    override fun invoke(builder: SwitchRowSpecBuilder) {
        builder.leading(SwitchRowLeadingLambda(stepper))
        builder.trailing(SwitchRowTrailingLambda(isChecked, onToggle))
    }
}
