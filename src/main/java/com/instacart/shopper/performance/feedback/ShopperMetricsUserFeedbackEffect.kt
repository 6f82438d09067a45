/*
 * Defines the one-off effects the feedback view model emits: closing the screen, or opening the
 * feedback help center screen.
 */
package com.instacart.shopper.performance.feedback

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class ShopperMetricsUserFeedbackEffect {
    object CloseScreenEffect : ShopperMetricsUserFeedbackEffect()
    data class NavigateToHelpEffect(val screen: ISHelpCenterScreen.Metrics.Feedback) :
        ShopperMetricsUserFeedbackEffect()
}
