/*
 * Wraps the filter flag in a MapFilterStateChangeResult. It only receives distinct, throttled
 * values, starting with false.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import io.reactivex.rxjava3.functions.Function

internal object MapFilterStateChangeMapper : Function<Boolean, InternalResult> {
    override fun apply(changed: Boolean): InternalResult =
        InternalResult.MapFilterStateChangeResult(changed)
}
