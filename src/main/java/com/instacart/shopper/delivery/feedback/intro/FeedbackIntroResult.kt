/*
 * Outcomes the feedback intro view model produces from events.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackRoute
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

sealed class FeedbackIntroResult : MviResult() {

    /**
     * Carries the loaded delivery, its feedback meta and the sheet delegate together.
     */
    data class ScreenLoad(
        val delivery: ISOrderDelivery,
        val meta: OmegaStateDeliveryFeedback.MetaFeedback,
        val sheetDelegate: FeedbackIntroSheet,
    ) : FeedbackIntroResult()

    /**
     * Carries the same route type as FeedbackIntroEffect.Navigate, which the activity turns into
     * an Intent.
     */
    data class Navigate(val route: DeliveryFeedbackRoute) : FeedbackIntroResult()

    /**
     * Wraps a failure so it travels as a value instead of an error.
     */
    data class Error(val throwable: Throwable) : FeedbackIntroResult()
}
