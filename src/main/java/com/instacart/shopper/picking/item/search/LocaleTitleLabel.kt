/*
 * Builds the locale banner's title from the item_search_locale_title resource, with displayLocale
 * as its only format argument.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.picking.item.search.impl.R

internal class LocaleTitleLabel(
    private val displayLocale: String
) : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // The resource text is assigned directly, without AttributedText, so this label sets no
        // colour or style of its own.
        builder.text = ResourceTextWithFormatArgs(
            resource = R.string.item_search_locale_title,
            formatArgs = listOf(displayLocale)
        )
    }
}
