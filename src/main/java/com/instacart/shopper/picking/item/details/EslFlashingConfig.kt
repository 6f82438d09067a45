/*
 * Configures a content row's builder for the electronic-shelf-label flashing state. It hands the
 * leading slot to EslFlashingLeadingConfig, which in turn uses EslFlashingTitleConfig for the
 * label.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class EslFlashingConfig(
    private val flashingIcon: IconSlot,
) : (ContentRowSpecBuilder) -> Unit {
    override fun invoke(builder: ContentRowSpecBuilder) {
        // Only the leading slot is touched. Any other row parts keep the builder's defaults.
        builder.leading(
            block = EslFlashingLeadingConfig(flashingIcon)
        )
    }
}
