/*
 * Immutable view state for card activation; its defaults describe an idle screen with empty
 * inputs, clean field states and a disabled continue button.
 */
package com.instacart.shopper.marqeta.activation.updated

data class MarqetaActivationVS(
        val isLoading: Boolean = false,
        val cardNumber: String = "",
        val securityCode: String = "",
        val cardState: MarqetaEditTextState = MarqetaEditTextState.CLEAN,
        val securityCodeState: MarqetaEditTextState = MarqetaEditTextState.CLEAN,
        val continueButtonEnabled: Boolean = false,
)
