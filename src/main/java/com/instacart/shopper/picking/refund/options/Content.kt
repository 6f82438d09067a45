/*
 * Bundles an optional title, description, refund section, replacement options section and footer
 * button into one value.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Each field is nullable with no default, so callers must pass all five, using null to leave one
 * out.
 */
data class Content(
    val title: AttributedTextSpec?,
    val description: AttributedTextSpec?,
    val refundSection: RefundSection?,
    val replacementOptionsSection: ReplacementOptionsSection?,
    val footerButton: ButtonSpec?,
)
