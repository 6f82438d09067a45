/*
 * Describes what the compliance instructions screen renders at one moment: loading flag, title,
 * optional error content, whether the shopper may continue, footer button and instructions.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import kotlin.time.Duration

/**
 * The defaults describe the initial screen: loading, an empty title, no error, no footer, no
 * instructions and canContinue false.
 */
data class CheckoutComplianceInstructionsState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val errorContentSpec: ErrorContentSpec? = null,
    val canContinue: Boolean = false,
    val footerButton: FooterButton? = null,
    val instructions: List<Instruction> = emptyList(),
) {
    /**
     * onClick is a plain callback, so equality of two FooterButton values also depends on the
     * lambda instance.
     */
    data class FooterButton(
        val title: ValueText,
        val timerDuration: Duration,
        val onClick: () -> Unit,
    )

    data class Instruction(
        val title: RichTextSpec,
        val image: NetworkImage,
    )
}
