/*
 * Leading step of the switch row chain: sets the row's label to a rich label that the label lambda
 * fills with the stepper title.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowLeadingBuilder

internal class SwitchRowLeadingLambda(
    private val stepper: StepperServiceModel
) : Function1<SwitchRowLeadingBuilder, Unit> {
    override fun invoke(builder: SwitchRowLeadingBuilder) {
        builder.label = builder.richLabel(SwitchRowLabelLambda(stepper = stepper))
    }
}
