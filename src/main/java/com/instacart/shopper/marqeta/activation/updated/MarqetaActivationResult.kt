/*
 * Cases follow the event cases by name, but submit and orientation each also get an error case.
 */
package com.instacart.shopper.marqeta.activation.updated

sealed class MarqetaActivationResult {
    object ScreenLoad : MarqetaActivationResult()
    /**
     * Pairs the text with a MarqetaEditTextState, so the field's value and its edit state travel
     * together.
     */
    data class OnUpdateCard(
        val str: String,
        val editState: MarqetaEditTextState
    ) : MarqetaActivationResult()

    data class OnUpdateSecurityCode(
        val str: String,
        val editState: MarqetaEditTextState
    ) : MarqetaActivationResult()

    object OnSubmitSuccess : MarqetaActivationResult()

    /**
     * Carries the same title and message fields as MarqetaActivationVE.SubmissionError.
     */
    data class SubmissionError(val title: String, val message: String) : MarqetaActivationResult()

    object OnOrientationCompleted : MarqetaActivationResult()

    /**
     * Holds the raw Throwable, not display text.
     */
    data class OnOrientationError(val error: Throwable) : MarqetaActivationResult()
}
