/*
 * Turns a guarantee expand event into a GuaranteeExpandResult that carries the same offer id
 * unchanged.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import io.reactivex.rxjava3.functions.Function

/**
 * Stateless object, so the single instance is passed straight to map in EventToResultsTransformer.
 */
internal object GuaranteeExpandMapper : Function<InternalEvent.GuaranteeExpandEvent, InternalResult> {
    override fun apply(event: InternalEvent.GuaranteeExpandEvent): InternalResult {
        return InternalResult.GuaranteeExpandResult(event.id)
    }
}
