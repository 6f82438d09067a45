/*
 * Describes the audit instructions screen as an immutable UI state. A default instance starts in
 * loading, with an empty title, no error, no footer button, no instructions and continuing
 * disabled, so the screen can render before any data arrives.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import kotlin.time.Duration

data class CheckoutAuditInstructionsState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val errorContentSpec: ErrorContentSpec? = null,
    val canContinue: Boolean = false,
    val footerButton: FooterButton? = null,
    val instructions: List<Instruction> = emptyList(),
) {

    data class Instruction(
        val title: RichTextSpec,
        val image: NetworkImage
    )

    /**
     * The click handler lives inside the state, so equality of two FooterButton values also
     * depends on their onClick values.
     */
    data class FooterButton(
        val title: ValueText,
        val timerDuration: Duration,
        val onClick: () -> Unit
    )
}
