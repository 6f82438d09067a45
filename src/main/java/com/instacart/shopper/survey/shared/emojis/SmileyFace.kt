/*
 * Maps each of the five sentiment faces, from very sad to very happy, onto the matching survey
 * response value.
 */
package com.instacart.shopper.survey.shared.emojis

import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse

enum class SmileyFace(val protoValue: SurveyResponse) {
    VERY_SAD(SurveyResponse.SURVEY_RESPONSE_VERY_SAD),
    SAD(SurveyResponse.SURVEY_RESPONSE_SAD),
    NEUTRAL(SurveyResponse.SURVEY_RESPONSE_NEUTRAL),
    HAPPY(SurveyResponse.SURVEY_RESPONSE_HAPPY),
    VERY_HAPPY(SurveyResponse.SURVEY_RESPONSE_VERY_HAPPY)
}
