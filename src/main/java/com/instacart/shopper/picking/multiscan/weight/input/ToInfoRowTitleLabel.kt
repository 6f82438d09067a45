/*
 * A builder block that sets a rich text label's text to the title spec. ToInfoRowLeading uses it
 * for the info row's primary label.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal class ToInfoRowTitleLabel(
    private val titleSpec: AttributedTextSpec
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(labelBuilder: RichTextSpecLabelBuilder) {
        labelBuilder.text = titleSpec
    }
}
