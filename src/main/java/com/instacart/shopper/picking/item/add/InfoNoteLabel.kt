/*
 * Renders a note text supplied by the caller as a rich-text label, in grayscale 80 with the
 * regular accent style.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * The note can be any TextSpec, whether resource, formatted or literal text; unlike the fixed
 * labels, each note needs its own instance.
 */
internal class InfoNoteLabel(private val note: TextSpec) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            text = AttributedTextSpec(
                AttributedText(
                    note,
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.AccentRegular
                )
            )
        }
    }
}
