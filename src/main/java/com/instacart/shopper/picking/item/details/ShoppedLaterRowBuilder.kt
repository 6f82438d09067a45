/*
 * Stateless row builder that passes the leading slot to ShoppedLaterLeadingBuilder.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal object ShoppedLaterRowBuilder : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading(ShoppedLaterLeadingBuilder)
    }
}
