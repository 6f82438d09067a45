/*
 * Adapts one option into a no-argument press callback, emitting a Sheet update that names the
 * option and its section.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

private class SheetOptionHandler(
    private val eventConsumer: (DeliveryFeedbackEvent) -> Unit,
    private val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
    private val surveyIndex: Int
) : () -> Unit {
    override fun invoke() {
        invokeSheet()
    }

    /**
     * Unlike the checked and input handlers, the event carries no user value, only which option
     * was pressed.
     */
    private fun invokeSheet() {
        eventConsumer(
            DeliveryFeedbackEvent.Update.Sheet(
                omegaOption = omegaOption,
                surveyIndex = surveyIndex
            )
        )
    }
}
