/*
 * Defines the closed set of user and lifecycle events that the delivery feedback screen sends into
 * its MVI pipeline, so a `when` over DeliveryFeedbackEvent can be exhaustive. The Update events
 * form their own sealed branch, so a handler can match every answer change at once.
 */
package com.instacart.shopper.delivery.feedback

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

sealed class DeliveryFeedbackEvent : MviEvent() {
    class ScreenLoad : DeliveryFeedbackEvent()
    class RemoveAlert : DeliveryFeedbackEvent()
    class SafetyClicked : DeliveryFeedbackEvent()
    data class Submit(val shouldDismiss: Boolean) : DeliveryFeedbackEvent()

    sealed class Update : DeliveryFeedbackEvent() {
        abstract val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions
        /**
         * Every Update subtype carries this index along with omegaOption, so a handler can find
         * the targeted survey entry without knowing which kind of change it is.
         */
        abstract val surveyIndex: Int

        data class Checked(
            override val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
            override val surveyIndex: Int,
            val checked: Boolean
        ) : Update()

        data class Input(
            override val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
            override val surveyIndex: Int,
            val textFieldValue: TextFieldValue
        ) : Update()

        data class Sheet(
            override val omegaOption: OmegaStateDeliveryFeedback.FeedBackOptions,
            override val surveyIndex: Int
        ) : Update()
    }
}
