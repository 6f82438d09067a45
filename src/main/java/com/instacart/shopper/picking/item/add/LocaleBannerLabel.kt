/*
 * Formats the banner title by inserting the display language name into a string resource as its
 * only format argument; the caller supplies the language already resolved.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.picking.item.add.impl.R

internal class LocaleBannerLabel(private val displayLocale: String) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            text = ResourceTextWithFormatArgs(R.string.add_item_locale_title, listOf(displayLocale))
        }
    }
}
