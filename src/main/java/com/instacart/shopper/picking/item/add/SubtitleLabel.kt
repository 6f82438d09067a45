/*
 * Styles the fixed item-add subtitle string as a rich-text label, in grayscale 80 with the
 * subtitle text style; it reads no state, so a single object serves every render.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.add.impl.R

internal object SubtitleLabel : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // Colour and style travel inside the attributed text rather than being set on the
            // builder.
            text = AttributedTextSpec(
                AttributedText(
                    ResourceText(R.string.itemAdd_sub_title),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.Subtitle
                )
            )
        }
    }
}
