/*
 * Describes each survey screen: a loading state, an intro page, or an issue page with its
 * information, input and one button.
 */
package com.instacart.shopper.reconciliation.survey

sealed interface SurveyStep {
  data object Loading : SurveyStep

  data class Intro(
    val image: String,
    val title: String,
    val description: String,
    val button: SurveyStepButton,
  ) : SurveyStep

  /**
   * Only header and responseFooter may be null; every other field of an issue page is always set.
   */
  data class Issue(
    val issueIdentifier: IssueIdentifier,
    val header: Header?,
    val infoSection: IssueInformation,
    val inputSection: IssueInput,
    val responseFooter: String?,
    val button: SurveyStepButton,
    val loading: Boolean,
  ) : SurveyStep
}
