/*
 * Fills a content row's leading area with a locale title, a locale description and an information
 * icon. The title and description are both built from the same displayLocale string.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal class LocaleBannerLeading(
    private val displayLocale: String
) : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.label = builder.richLabel(LocaleTitleLabel(displayLocale))
        builder.label2 = builder.richLabel(LocaleDescriptionLabel(displayLocale))
        builder.option = builder.icon(Icons.Information) { }
    }
}
