/*
 * Holds the finished screen content: a display title, the footer button spec and the instruction
 * list, all in UI-layer types from CheckoutComplianceInstructionsState.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.design.compose.atoms.text.internal.ValueText

data class CheckoutComplianceInstructionsScreenDetails(
    val title: ValueText,
    val footerButton: CheckoutComplianceInstructionsState.FooterButton,
    val instructions: ArrayList<CheckoutComplianceInstructionsState.Instruction>,
)
