/*
 * Called as a plain function, it forwards a primary button tap to the input's event handler as a
 * new NextClicked event.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

/**
 * Action for clicking the primary button.
 */

internal class PrimaryButtonNextClickAction(
    private val model: BypassCheckoutCompletionInstructionsTranslator.TranslatorInput,
) : () -> Unit {
    override fun invoke() {
        model.eventHandler.invoke(BypassCheckoutCompletionInstructionEvent.NextClicked())
    }
}
