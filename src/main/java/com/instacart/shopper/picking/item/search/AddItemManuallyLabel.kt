/*
 * Label builder for the add-item-manually row. Each call sets the builder's text to the
 * itemSearch_add_item_manually string resource, coloured SystemSuccessDark in Subtitle style.
 * AddItemManuallyRowSpec passes this object to richLabel.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.search.impl.R

internal object AddItemManuallyLabel : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // The object holds no state, so it can be reused for every row, and calling it again just
        // reassigns the same text.
        builder.text = AttributedTextSpec(
            AttributedText(
                text = ResourceText(R.string.itemSearch_add_item_manually),
                color = ColorSpec.SystemSuccessDark,
                style = TextStyleSpec.Subtitle
            )
        )
    }
}
