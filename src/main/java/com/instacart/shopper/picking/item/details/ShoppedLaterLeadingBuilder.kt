/*
 * Fills a content row's leading slot for an item that is to be shopped later: a label from
 * ShoppedLaterRichLabelBuilder and a time icon, both in BrandLoyaltyDark. As an object it holds no
 * state, and every row shares it.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.colors.BrandLoyaltyDark
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal object ShoppedLaterLeadingBuilder : (ContentRowLeadingBuilder) -> Unit {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        builder.label = builder.richLabel(ShoppedLaterRichLabelBuilder)
        builder.option = builder.icon(
            Icons.Time.customize(
                tint = ColorSpec.BrandLoyaltyDark,
            )
        ) { }
    }
}
