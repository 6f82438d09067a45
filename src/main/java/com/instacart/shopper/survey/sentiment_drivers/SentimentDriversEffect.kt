/*
 * Defines the one-off results the survey screen emits: submit or dismiss, neither carrying data.
 */
package com.instacart.shopper.survey.sentiment_drivers

import com.instacart.shopper.mvi.MviEffect

sealed class SentimentDriversEffect : MviEffect() {
    class SubmitSurvey : SentimentDriversEffect()
    class DismissSurvey : SentimentDriversEffect()
}
