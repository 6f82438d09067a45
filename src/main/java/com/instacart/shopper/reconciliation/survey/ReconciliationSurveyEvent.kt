/*
 * Lists the inputs the survey screen sends to its logic: clicks on response, review, back and
 * intro buttons, loading, completing, reason and message edits, and submitting feedback.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

sealed class ReconciliationSurveyEvent : MviEvent() {
    /**
     * message is nullable, so a response may carry no typed text.
     */
    data class ResponseButtonClick(
        val issueIdentifier: IssueIdentifier,
        val reasonId: ShopperFeedback.ReasonType,
        val message: String?
    ) : ReconciliationSurveyEvent()

    data class ReviewOrdersClicked(
        val batchId: Long,
        val deliveryId: Long
    ) : ReconciliationSurveyEvent()

    /**
     * The events without fields are plain classes, so two instances are never equal and each one
     * counts as distinct.
     */
    class LoadContent: ReconciliationSurveyEvent()

    class ClickBack: ReconciliationSurveyEvent()

    class CompleteSurvey: ReconciliationSurveyEvent()

    /**
     * key is null unless the caller passes one.
     */
    data class ReasonChanged(val reasonId: ShopperFeedback.ReasonType, val key: Int? = null): ReconciliationSurveyEvent()

    data class MessageChanged(val message: TextFieldValue, val key: Int? = null): ReconciliationSurveyEvent()

    /**
     * Carries the whole list of feedback entries in one event along with the intermediary.
     */
    data class SubmitSurvey(val intermediary: Intermediary, val feedbacks: List<ShopperFeedback>): ReconciliationSurveyEvent()

    class ClickIntroButton: ReconciliationSurveyEvent()
}
