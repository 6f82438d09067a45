/*
 * Immutable screen state for the sentiment drivers survey: the parent response, the survey id, a
 * smiley chosen per question, comment box status, and display texts.
 */
package com.instacart.shopper.survey.sentiment_drivers

import com.instacart.shopper.survey.shared.emojis.SmileyFace
import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse

data class SentimentDriversState(
    val parentSurveyResponse: SurveyResponse = SurveyResponse.SURVEY_RESPONSE_UNKNOWN,
    val surveyId: Long = -1L,
    val userSelected: Map<String, SmileyFace> = mapOf(),
    val commentExpanded: Boolean = false,
    val commentBoxText: String = "",
    val titleText: String = "",
    val questions: List<SentimentDriversQuestion> = listOf(),
    val commentButtonText: String = "",
    val commentHintText: String = "",
    val submitButtonText: String = "",
    val redrawEpoxy: Boolean = true,
)
