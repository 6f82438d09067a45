/*
 * Declares every MviResult outcome of the reconciliation survey in one sealed class, so a `when`
 * over it must handle each subclass. Each subclass carries only its own data, such as the step
 * position or the submission text.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.shopper.mvi.MviResult
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

sealed class ReconciliationSurveyResult : MviResult() {

    class Loading : ReconciliationSurveyResult()

    data class NewStepResult(
        val stepIndex: StepIndex,
        val shopperFeedback: ShopperFeedback?,
        val direction: Direction
    ) : ReconciliationSurveyResult() {
        /**
         * Shorthand for moving forward: leaving out the direction gives Direction.Next.
         */
        constructor(
            index: StepIndex,
            feedback: ShopperFeedback?
        ) : this(index, feedback, Direction.Next)
    }

    data class FormChanged(
        val key: Int?,
        val surveyStep: SurveyStep.Issue
    ) : ReconciliationSurveyResult()

    data class IntermediaryResult(
        val intermediary: Intermediary
    ) : ReconciliationSurveyResult()

    data class SubmissionSuccess(
        val title: String,
        val content: String
    ) : ReconciliationSurveyResult()

    /**
     * Not a data class, so two failures are equal only when they are the same instance.
     */
    class SubmissionFailed(
        val error : Throwable
    ) : ReconciliationSurveyResult()

    data class ShowOrderItems(val batchId: Long, val deliveryId : Long) : ReconciliationSurveyResult()
}
