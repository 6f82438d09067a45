/*
 * Wraps fetched recommendations in a LoadRecommendationResult. Both the polling path and the
 * Variant fetch path in EventToResultsTransformer end with this mapper.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import io.reactivex.rxjava3.functions.Function

internal object LoadRecommendationMapper : Function<EmptyStateRecommendations, InternalResult> {
    override fun apply(recommendationData: EmptyStateRecommendations): InternalResult {
        return InternalResult.LoadRecommendationResult(recommendationData)
    }
}
