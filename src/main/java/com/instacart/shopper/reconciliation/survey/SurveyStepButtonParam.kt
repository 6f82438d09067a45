/*
 * Values a survey button click hands to its event builder: an issue's chosen reason and message,
 * or nothing for the intro.
 */
package com.instacart.shopper.reconciliation.survey

import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

sealed interface SurveyStepButtonParam {
  data class IssueButtonParam(
    val issueIdentifier: IssueIdentifier,
    val reasonType: ShopperFeedback.ReasonType,
    val message: String,
  ): SurveyStepButtonParam
  object IntroButtonParam : SurveyStepButtonParam
}
