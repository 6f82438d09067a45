/*
 * Wraps either the loaded feedback data for the screen or a single effect to pass along.
 */
package com.instacart.shopper.performance.feedback

import com.instacart.shopper.performance.data.ShopperMetricsUserFeedback

sealed class Result {
    data class LoadScreenResult(val data: ShopperMetricsUserFeedback) : Result()
    data class EffectResult(val effect: ShopperMetricsUserFeedbackEffect) : Result()

}
