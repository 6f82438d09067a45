/*
 * Adapts one option into a text-field change callback, emitting an Input update with the full
 * TextFieldValue for the consumer.
 */
package com.instacart.shopper.delivery.feedback

import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

private class InputOptionHandler(
    private val eventConsumer: (DeliveryFeedbackEvent) -> Unit,
    private val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
    private val surveyIndex: Int
) : (TextFieldValue) -> Unit {
    /**
     * Passes the whole TextFieldValue on, not just its text, so cursor and selection survive too.
     */
    override fun invoke(value: TextFieldValue) {
        eventConsumer(
            DeliveryFeedbackEvent.Update.Input(
                omegaOption = omegaOption,
                surveyIndex = surveyIndex,
                textFieldValue = value
            )
        )
    }
}
