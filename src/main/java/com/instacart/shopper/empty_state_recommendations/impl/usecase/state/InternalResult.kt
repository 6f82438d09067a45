/*
 * Defines a closed set of result types: loaded recommendations, a change to the low-demand-store
 * filter, an error, and guarantee events that carry a guarantee id.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.state

import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations

sealed class InternalResult {

    data class LoadRecommendationResult(val recommendations: EmptyStateRecommendations) : InternalResult()
    data class MapFilterStateChangeResult(val areLowDemandStoresHidden: Boolean) : InternalResult()

    data class ErrorResult(val throwable: Throwable) : InternalResult()

    data class GuaranteeExpandResult(val id: Long) : InternalResult()

    data class GuaranteeAcceptResult(val id: Long) : InternalResult()

    data class GuaranteeDeclineResult(val id: Long) : InternalResult()

    /**
     * Pairs the guarantee id with its Loading phase, which is NONE, ACCEPT or DECLINE.
     */
    data class GuaranteeIsLoadingResult(
        val id: Long,
        val loadingState: InternalState.Loading
    ) : InternalResult()
}
