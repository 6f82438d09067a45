/*
 * Stateless row spec for the alcohol warning that fills only the leading slot, through
 * AlcoholWarningLeading.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal object AlcoholWarningSpec : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(AlcoholWarningLeading)
        }
    }
}
