/*
 * Declares the survey's MVI events, covering content loading, back presses, choosing responses and
 * sub-options, viewing the order, editing the comment, toast dismissal and submitting the issue.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2

sealed class ReconciliationSurveyEvent : MviEvent() {

    /**
     * LoadContent, PressBack, ViewOrder, ToastDismissed and SubmitIssue are plain classes, so two
     * separate instances never compare equal.
     */
    class LoadContent : ReconciliationSurveyEvent()

    class PressBack : ReconciliationSurveyEvent()

    data class SelectResponse(val responseId: String, val hasSubOptions: Boolean) : ReconciliationSurveyEvent()

    /**
     * education may be null; when present, toToastSpec can turn it into a toast.
     */
    data class SelectSubOption(val subOptionId: String, val education: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education?) :
        ReconciliationSurveyEvent()

    class ViewOrder : ReconciliationSurveyEvent()

    data class UpdateComment(val value: TextFieldValue) : ReconciliationSurveyEvent()

    /**
     * Sent whenever the toast message is dismissed
     */
    class ToastDismissed : ReconciliationSurveyEvent()

    class SubmitIssue : ReconciliationSurveyEvent()
}
