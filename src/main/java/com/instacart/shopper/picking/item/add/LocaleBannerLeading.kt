/*
 * Leading slot of the locale banner: a title built from the given language, a detail line derived
 * from the view state, and an information icon.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal class LocaleBannerLeading(
    private val displayLocale: String,
    private val state: ItemAddViewState
    ) : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(LocaleBannerLabel(displayLocale))
            label2 = richLabel(LocaleBannerDetailLabel(state))
            option = icon(Icons.Information) {}
        }
    }
}
