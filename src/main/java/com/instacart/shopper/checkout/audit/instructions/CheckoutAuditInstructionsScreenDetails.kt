/*
 * Holds the screen title, footer button and instruction list that the instructions screen
 * displays, reusing the state's nested types.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.design.compose.atoms.text.internal.ValueText

import java.util.ArrayList

data class CheckoutAuditInstructionsScreenDetails(
    val title: ValueText,
    val footerButton: CheckoutAuditInstructionsState.FooterButton,
    val instructions: List<CheckoutAuditInstructionsState.Instruction>,
)
