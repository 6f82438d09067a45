/*
 * Row spec for the locale banner. It sets only the leading section and hands all of its content to
 * LocaleBannerLeading with the same displayLocale.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

private class LocaleBannerRowSpec(
    private val displayLocale: String
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(LocaleBannerLeading(displayLocale))
    }
}
