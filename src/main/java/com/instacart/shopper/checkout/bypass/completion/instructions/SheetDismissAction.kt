/*
 * Called as a plain function, it reports that the information sheet was dismissed to the input's
 * event handler as a new DismissSheet event.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

/**
 * Action for dismissing the information sheet.
 */

internal class SheetDismissAction(
    private val model: BypassCheckoutCompletionInstructionsTranslator.TranslatorInput,
) : () -> Unit {
    override fun invoke() {
        model.eventHandler.invoke(BypassCheckoutCompletionInstructionEvent.DismissSheet())
    }
}
