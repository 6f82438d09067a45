package com.instacart.shopper.checkout.bypass.completion.instructions

/**
 * Action for clicking an option in the instruction item.
 */

internal class OptionClickAction(
    private val model: BypassCheckoutCompletionInstructionsTranslator.TranslatorInput,
) : () -> Unit {
    /**
     * Emits OptionClicked without carrying which option or analyticsKey was tapped.
     */
    override fun invoke() {
        model.eventHandler.invoke(BypassCheckoutCompletionInstructionEvent.OptionClicked())
    }
}
