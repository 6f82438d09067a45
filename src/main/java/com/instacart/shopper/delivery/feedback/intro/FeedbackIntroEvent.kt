/*
 * Inputs to the feedback intro view model: the screen load, and a thumbs up or down click.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.mvi.MviEvent

sealed class FeedbackIntroEvent : MviEvent() {

    class ScreenLoad : FeedbackIntroEvent()

    data class Click(val isThumbsUp: Boolean) : FeedbackIntroEvent()
}
