/*
 * Results on the sentiment drivers MVI flow: loading the survey, expanding the comment, picking or
 * clearing a smiley for a question id, typing a comment, submitting and dismissing.
 */
package com.instacart.shopper.survey.sentiment_drivers

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.survey.shared.emojis.SmileyFace

sealed class SentimentDriversResult : MviResult() {
    data class LoadData(val survey: SentimentDriversData) : SentimentDriversResult()
    /**
     * Results without a payload are plain classes, so any two instances compare unequal.
     */
    class ExpandComment : SentimentDriversResult()
    data class SelectQuestionChoice(val id: String, val smileyFace: SmileyFace) : SentimentDriversResult()
    data class DeSelectQuestionChoice(val id: String, val smileyFace: SmileyFace) : SentimentDriversResult()
    data class OnCommentInputted(val comment: String, val redrawEpoxy: Boolean) : SentimentDriversResult()
    class SubmitSurvey : SentimentDriversResult()
    class DismissSurvey : SentimentDriversResult()
}
