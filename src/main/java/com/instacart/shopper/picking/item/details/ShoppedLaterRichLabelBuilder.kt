/*
 * Sets a rich label to the to_be_shopped_later_status_text string resource in BrandLoyaltyDark.
 * This matches the tint of the time icon that ShoppedLaterLeadingBuilder places beside it, so
 * label and icon read as one status.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.colors.BrandLoyaltyDark
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.picking.item.details.impl.R

internal object ShoppedLaterRichLabelBuilder : (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        builder.text = ResourceText(R.string.to_be_shopped_later_status_text)
        builder.color = ColorSpec.BrandLoyaltyDark
    }
}
