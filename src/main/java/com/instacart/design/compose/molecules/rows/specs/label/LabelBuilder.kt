/*
 * Defines the shared contract for row label builders: each yields an optional primary and
 * secondary RowLabelSpec. The default buildLabel(isLink) picks a style and grayscale-80 color,
 * then delegates to the color-and-style buildLabel overload.
 */
package com.instacart.design.compose.molecules.rows.specs.label

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.PaymentRowTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.builders.SelectionRowRadioTrailingOptionBuilder

interface LabelBuilder : PaymentRowTrailingOptionBuilder.Label, SelectionRowRadioTrailingOptionBuilder.Label {

    fun buildPrimary(): RowLabelSpec?

    fun buildSecondary(): RowLabelSpec?

    override fun buildLabel(isLink: Boolean): RowLabelOptionSpec? {
        // Link labels get the link body style. All other labels get the emphasized body style.
        val textSpec = if (isLink) TextStyleSpec.BodyLink else TextStyleSpec.BodyEmphasized
        return buildLabel(ColorSpec.SystemGrayscale80, textSpec)
    }
}
