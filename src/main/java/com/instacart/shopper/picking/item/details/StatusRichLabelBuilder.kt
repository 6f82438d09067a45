/*
 * Copies a given TextSpec and ColorSpec onto a rich label. StatusLeadingBuilder passes it the same
 * colour it uses to tint the icon, so text and icon match.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

internal class StatusRichLabelBuilder(
    private val textSpec: TextSpec,
    private val colorSpec: ColorSpec,
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = textSpec
        builder.color = colorSpec
    }
}
