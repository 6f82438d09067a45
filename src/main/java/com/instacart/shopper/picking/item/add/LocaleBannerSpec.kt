/*
 * Row spec for the locale banner; it fills only the leading slot, handing both the language name
 * and the view state to LocaleBannerLeading.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class LocaleBannerSpec(private val displayLocale: String, private val state: ItemAddViewState) : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(LocaleBannerLeading(displayLocale, state))
        }
    }
}
