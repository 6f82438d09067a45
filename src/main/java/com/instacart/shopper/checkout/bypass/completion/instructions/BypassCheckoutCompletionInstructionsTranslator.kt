package com.instacart.shopper.checkout.bypass.completion.instructions

import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse

/**
 * Translates the request response into the UI state for the Bypass Checkout Completion Instructions screen.
 */

class BypassCheckoutCompletionInstructionsTranslator {
    /**
     * Everything needed to build one screen state: the response, the step shown, the scan result
     * and the event callback.
     */
    data class TranslatorInput(
        val response: GetBypassCheckoutHandoffInstructionsResponse,
        val currentIndex: Int,
        val scanCompleted: Boolean,
        val eventHandler: (BypassCheckoutCompletionInstructionEvent) -> Unit,
    )
}
