/*
 * Adapts one option of one survey section into the Boolean callback that a checkbox-style control
 * expects, turning each toggle into a Checked update for the shared event consumer.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

/**
 * Forwards a checked-state change of a feedback option as a [DeliveryFeedbackEvent.Update.Checked].
 */
private class CheckedOptionHandler(
    private val eventConsumer: (DeliveryFeedbackEvent) -> Unit,
    private val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
    private val surveyIndex: Int
) : (Boolean) -> Unit {
    /**
     * The new checked state is paired with the option and section index fixed at construction, so
     * the consumer knows which answer changed.
     */
    override fun invoke(value: Boolean) {
        eventConsumer(
            DeliveryFeedbackEvent.Update.Checked(
                omegaOption = omegaOption,
                surveyIndex = surveyIndex,
                checked = value
            )
        )
    }
}
