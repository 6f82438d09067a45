/*
 * Holds survey screen state, which starts with no step index on the Loading step.
 */
package com.instacart.shopper.reconciliation.survey

data class ReconciliationSurveyState(
    val stepIndex : StepIndex? = null,
    val currentStep: SurveyStep = SurveyStep.Loading
)
