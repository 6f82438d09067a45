/*
 * Shows the view state's general error as a rich-text label, in the detrimental colour with the
 * regular accent style.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.quantify.toTextSpec

internal class TotalErrorLabel(private val state: ItemAddViewState) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // This toTextSpec is the extension from the quantify package, not the design library
            // one; TotalLeading builds this label only when the error has a message.
            text = AttributedTextSpec(
                AttributedText(
                    state.generalError.toTextSpec(),
                    ColorSpec.SystemDetrimentalRegular,
                    TextStyleSpec.AccentRegular
                )
            )
        }
    }
}
