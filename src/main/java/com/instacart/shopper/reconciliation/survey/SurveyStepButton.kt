package com.instacart.shopper.reconciliation.survey

/**
 * isInProgress defaults to false. Clicks pass a SurveyStepButtonParam to onClickEvent, which
 * returns the event to send.
 */
data class SurveyStepButton(
  val text: String,
  val isInProgress: Boolean = false,
  val onClickEvent: (SurveyStepButtonParam) -> ReconciliationSurveyEvent,
)
