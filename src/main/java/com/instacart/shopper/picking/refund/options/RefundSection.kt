/*
 * Holds one refund section: an optional title above a required compact item.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

data class RefundSection(
    val title: AttributedTextSpec?,
    val item: ItemAlternativeSpec.Compact,
)
