/*
 * One-off effects from the feedback intro view model; the activity handles Navigate by starting an
 * activity for its route.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.delivery.feedback.DeliveryFeedbackRoute
import com.instacart.shopper.mvi.MviEffect

sealed class FeedbackIntroEffect : MviEffect() {

    data class Navigate(val route: DeliveryFeedbackRoute) : FeedbackIntroEffect()
}
