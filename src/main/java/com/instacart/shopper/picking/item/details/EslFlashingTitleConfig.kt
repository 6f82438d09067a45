/*
 * Sets the rich-text label used by EslFlashingLeadingConfig. The text is a string resource, and
 * the colour is the brand primary colour.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.picking.utils.R

internal object EslFlashingTitleConfig : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        // ResourceText defers the string lookup until render time, so the title follows the device
        // locale.
        builder.text = ResourceText(R.string.esl_flashing_title)
        builder.color = ColorSpec.BrandPrimaryRegular
    }
}
