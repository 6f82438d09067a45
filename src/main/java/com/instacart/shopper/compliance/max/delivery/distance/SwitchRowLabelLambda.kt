/*
 * Label step of the switch row chain, reached through the leading lambda, which sets the rich
 * label text from the stepper's title.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

internal class SwitchRowLabelLambda(
    private val stepper: StepperServiceModel
) : Function1<RichTextSpecLabelBuilder, Unit> {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = stepper.title.toTextSpec()
    }
}
