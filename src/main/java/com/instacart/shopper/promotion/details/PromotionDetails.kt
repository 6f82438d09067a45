/*
 * Holds what the promotion details screen shows: a title, an optional clickable help icon and a
 * list of content blocks.
 */
package com.instacart.shopper.promotion.details

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.shopper.promotions.common.ui.PromotionContent

data class PromotionDetails(
    val title: String,
    val helpCenter: ClickableIconSpec.Clickable?,
    val content: List<PromotionContent>,
)
