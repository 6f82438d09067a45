/*
 * Turns a guarantee loading event into a GuaranteeIsLoadingResult, copying both its id and
 * loadingButton.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import io.reactivex.rxjava3.functions.Function

/**
 * Stateless object, so the single instance is passed straight to map in EventToResultsTransformer.
 */
internal object GuaranteeLoadingMapper : Function<InternalEvent.GuaranteeLoadingEvent, InternalResult> {
    override fun apply(event: InternalEvent.GuaranteeLoadingEvent): InternalResult {
        return InternalResult.GuaranteeIsLoadingResult(event.id, event.loadingButton)
    }
}
