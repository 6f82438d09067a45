/*
 * Outcomes the replacement screen's processing can produce: an error with an optional cause,
 * loaded content with its analytics data, or a navigation effect.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.mvi.MviResult

sealed class MultipleOptionReplacementResult : MviResult() {

    data class Error(
        val throwable: Throwable?
    ) : MultipleOptionReplacementResult()

    data class ScreenLoad(
        val content : Content,
        val analyticsData: AnalyticsData,
    ) : MultipleOptionReplacementResult()

    /**
     * Accepts only the forward-navigation effect, not any MultipleOptionReplacementEffect.
     */
    data class Effect(
        val effect: MultipleOptionReplacementEffect.ForwardFlowNavigationEvent,
    ) : MultipleOptionReplacementResult()
}
