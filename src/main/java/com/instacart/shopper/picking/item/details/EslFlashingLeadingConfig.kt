/*
 * Fills a content row's leading slot with a rich-text label and an icon option. The icon is tinted
 * with the same brand colour that EslFlashingTitleConfig gives the title text, so label and icon
 * match.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder
import com.instacart.shopper.ids.compose.icon.customize

internal class EslFlashingLeadingConfig(
    private val flashingIcon: IconSlot,
) : (ContentRowLeadingBuilder) -> Unit {

    override fun invoke(builder: ContentRowLeadingBuilder) {
        // The label builder object is passed itself, not a new instance, so every row shares the
        // same title configuration.
        builder.label = builder.richLabel(EslFlashingTitleConfig)
        // The empty block keeps the icon's default options; only the tint applied by customize
        // changes.
        builder.option = builder.icon(
            icon = flashingIcon.customize(ColorSpec.BrandPrimaryRegular),
            block = { }
        )
    }
}
