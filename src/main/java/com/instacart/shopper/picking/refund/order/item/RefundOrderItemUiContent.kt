/*
 * Describes what the refund-item screen shows: title and description text, plus an optional
 * compact item card, rating protection text, footer warning and up to two buttons. Each of the
 * last five may be null.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageSpec
import com.instacart.shopper.picking.ui.components.RatingProtectionTextSpec

data class RefundOrderItemUiContent(
    val title: ValueText,
    val description: ValueText,
    val itemSpec: ItemAlternativeSpec.Compact?,
    val ratingProtectionTextSpec: RatingProtectionTextSpec?,
    val footerWarningMessageSpec: PickingItemWarningMessageSpec?,
    val firstButton: ButtonSpec?,
    val secondButton: ButtonSpec?
)
