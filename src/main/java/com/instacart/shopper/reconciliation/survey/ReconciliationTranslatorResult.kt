/*
 * Pairs a built survey step with the step index it was actually produced for.
 */
package com.instacart.shopper.reconciliation.survey

data class ReconciliationTranslatorResult(val index: StepIndex, val surveyStep: SurveyStep)
