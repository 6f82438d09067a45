/*
 * Builds the locale banner's secondary label. It formats the item_search_locale_description
 * resource with displayLocale and shows it in SystemGrayscale60 colour and AccentRegular style.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.item.search.impl.R

internal class LocaleDescriptionLabel(
    private val displayLocale: String
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // Unlike LocaleTitleLabel, this wraps the text in AttributedTextSpec so that colour and
        // style can be set. displayLocale is the only entry in formatArgs.
        builder.text = AttributedTextSpec(
            AttributedText(
                text = ResourceTextWithFormatArgs(
                    resource = R.string.item_search_locale_description,
                    formatArgs = listOf(displayLocale)
                ),
                color = ColorSpec.SystemGrayscale60,
                style = TextStyleSpec.AccentRegular
            )
        )
    }
}
