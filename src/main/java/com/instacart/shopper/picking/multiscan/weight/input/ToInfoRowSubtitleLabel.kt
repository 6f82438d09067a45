/*
 * A builder block that puts the given attributed text into a rich text label. ToInfoRowLeading
 * uses it for the info row's secondary label.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal class ToInfoRowSubtitleLabel(
    private val spec: AttributedTextSpec
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(labelBuilder: RichTextSpecLabelBuilder) {
        labelBuilder.text = spec
    }
}
