/*
 * Styles the fixed text saying an item cannot contain alcohol as a rich-text row label, in
 * grayscale 80 with the emphasized body style.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.add.impl.R

internal object AlcoholWarningLabel : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // Wrapping the text in AttributedTextSpec carries colour and text style with it,
            // unlike the plain ResourceText used by the checkbox label.
            text = AttributedTextSpec(
                AttributedText(
                    ResourceText(R.string.item_add_cannot_contains_alcohol),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.BodyEmphasized
                )
            )
        }
    }
}
