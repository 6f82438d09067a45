/*
 * Renders a heading from a string resource id given by the caller, in grayscale 80 with the
 * headline style, so several titles share one styling.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * titleRes goes straight to ResourceText, so it must be a valid string resource id; nothing here
 * checks it.
 */
internal class TitleLabel(private val titleRes: Int) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            text = AttributedTextSpec(
                AttributedText(
                    ResourceText(titleRes),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.Headline
                )
            )
        }
    }
}
