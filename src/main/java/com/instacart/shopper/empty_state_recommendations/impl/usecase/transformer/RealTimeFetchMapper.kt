/*
 * Tags the fetch event raised by a real-time trigger with LfwLogger.Trigger.RealTime, so the
 * Variant branch logs that trigger when it fetches.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.lfw.LfwLogger
import io.reactivex.rxjava3.functions.Function

internal object RealTimeFetchMapper : Function<Unit, InternalEvent.FetchRecommendations> {
    override fun apply(unit: Unit): InternalEvent.FetchRecommendations {
        return InternalEvent.FetchRecommendations(LfwLogger.Trigger.RealTime)
    }
}
