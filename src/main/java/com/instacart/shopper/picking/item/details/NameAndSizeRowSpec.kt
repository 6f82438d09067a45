/*
 * Immutable data for one row: the name with its title text spec, an optional size-and-price rich
 * text, and a text color.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec

data class NameAndSizeRowSpec(
    val name: CharSequence,
    val nameSpec: FulfillmentTitleTextSpec,
    val sizeAndPrice: RichTextSpec?,
    val textColor: TextColor,
)
