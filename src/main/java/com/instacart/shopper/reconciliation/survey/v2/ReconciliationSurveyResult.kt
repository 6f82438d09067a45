/*
 * Lists the results the survey view model can produce: loading and submission markers, input
 * updates with new step state and an optional toast, an issue progress index, loaded data, and
 * Trigger, which wraps an effect to emit. NoOp, Loading and SubmissionInProgress are plain
 * classes, so their instances compare by identity.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class ReconciliationSurveyResult : MviResult() {
    class NoOp : ReconciliationSurveyResult()

    class Loading : ReconciliationSurveyResult()

    data class InputUpdated(
        val stepState: ReconciliationSurveyState.StepState,
        val toastSpec: ToastEffectSpec?
    ) : ReconciliationSurveyResult()

    class SubmissionInProgress : ReconciliationSurveyResult()

    data class UpdateIssueProgress(val index: Int) : ReconciliationSurveyResult()

    data class DataLoaded(val data: ReconciliationSurveyState.Data) : ReconciliationSurveyResult()

    data class Trigger(val effect: ReconciliationSurveyEffect) : ReconciliationSurveyResult()
}
