/*
 * Defines the inputs the sentiment drivers screen handles: loading data, selecting and deselecting
 * a choice by question id, opening and typing a comment, dismissing, and submitting. ExpandComment
 * and DismissSurvey are plain classes, so no two instances are equal, while the data classes
 * compare by their values.
 */
package com.instacart.shopper.survey.sentiment_drivers

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.survey.shared.emojis.SmileyFace

sealed class SentimentDriversEvent : MviEvent() {
    data class LoadData(val data: SentimentDriversData) : SentimentDriversEvent()
    class ExpandComment : SentimentDriversEvent()
    data class SelectQuestionChoice(val id: String, val smileyFace: SmileyFace) : SentimentDriversEvent()
    data class DeSelectQuestionChoice(val id: String, val smileyFace: SmileyFace) : SentimentDriversEvent()
    class DismissSurvey : SentimentDriversEvent()
    data class OnCommentInputted(val comment: String, val redrawEpoxy: Boolean) : SentimentDriversEvent()
    data class SubmitSurvey(val state: SentimentDriversState) : SentimentDriversEvent()
}
