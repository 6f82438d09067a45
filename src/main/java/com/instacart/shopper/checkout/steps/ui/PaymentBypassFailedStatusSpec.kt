/*
 * Holds the inputs that PaymentBypassFailedStatus renders. Only title is required, and each
 * nullable field removes its section when null. ResolutionStrategy pairs a link text with its own
 * click handler, separate from onClick, which drives the footer action.
 */
package com.instacart.shopper.checkout.steps.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.composite_text.CompositeTextSpec

data class PaymentBypassFailedStatusSpec(
    val title: RichTextSpec,
    val subtitle: RichTextSpec?,
    val icon: IconSlot?,
    val footerTitle: TextSpec?,
    val onClick: (() -> Unit)?,
    val resolutionStrategy: ResolutionStrategy?
) {

    data class ResolutionStrategy(
        val text: CompositeTextSpec,
        val onClick: () -> Unit
    )
}
