/*
 * Submission outcomes: an error with a title and message, or success.
 */
package com.instacart.shopper.marqeta.activation.updated

sealed class MarqetaActivationVE {
    data class SubmissionError(val title: String, val message: String) : MarqetaActivationVE()
    object SubmissionSuccess : MarqetaActivationVE()
}
