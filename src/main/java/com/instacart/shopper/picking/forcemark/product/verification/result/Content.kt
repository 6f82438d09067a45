/*
 * Holds the data that one screen load renders and that
 * ForcemarkVerificationResultResult.ScreenLoad carries. The title and expected item are always
 * present. The subtitle, the description and all three buttons are nullable, so the screen can
 * leave any of them out.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec

/**
 * decisionTags is a mutable ArrayList, so any holder of this instance can change the tag list
 * without a copy being made.
 */
data class Content(
    val title: ValueText,
    val subTitle: SectionTitleSpec?,
    val description: ContentRowSpec?,
    val expectedItem: FulfillmentItemSpec,
    val forceMarkButton: LinkButtonSpec?,
    val primaryButton: ButtonSpec?,
    val secondaryButton: ButtonSpec?,
    val decisionTags: ArrayList<MessageSpec>
)
