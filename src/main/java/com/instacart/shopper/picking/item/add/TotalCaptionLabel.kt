/*
 * Styles the fixed caption shown with the total amount as a rich-text label, in grayscale 60 with
 * the regular accent style; TotalLeading places it as the second label.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.add.impl.R

internal object TotalCaptionLabel : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // Grayscale 60 is lighter than the grayscale 80 used for the total value above it.
            text = AttributedTextSpec(
                AttributedText(
                    ResourceText(R.string.item_add_total),
                    ColorSpec.SystemGrayscale60,
                    TextStyleSpec.AccentRegular,
                )
            )
        }
    }
}
