/*
 * Applies a map filter toggle by storing the new areLowDemandStoresHidden flag. It also swaps the
 * header title and subtitle to the matching text variant that LoadRecommendationResultToState
 * saved in the internal state. Icon, divider, trailing action and row content are left as they
 * are.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultToState

class MapFilterStateChangeResultToState() : ResultToState {
    override fun toState(
        state: State,
        result: InternalResult
    ): State {
        // Any other result type throws IllegalArgumentException.
        require(result is InternalResult.MapFilterStateChangeResult)
        val nextInternalState = state.internalState.copy(
            areLowDemandStoresHidden = result.areLowDemandStoresHidden
        )

        // Header texts are read from the state before this change, which is fine because only the
        // filter flag differs.
        val newState = state.externalState
            .map(HeaderModifier { header ->
                val headerTextState = state.internalState.headerTextStates
                // Before any load has stored header texts, the title becomes an empty string and
                // the subtitle null.
                val headerTextPair = if (headerTextState != null) {
                    if (result.areLowDemandStoresHidden) {
                        headerTextState.lowDemandStoresHiddenText
                    } else {
                        headerTextState.lowDemandStoresShowText
                    }
                } else {
                    null
                }

                EmptyStateViewHeaderState(
                    topIconSpec = header.topIconSpec,
                    title = headerTextPair?.title ?: "",
                    subtitle = headerTextPair?.description,
                    isDividerVisible = header.isDividerVisible,
                    trailIconAction = header.trailIconAction
                )
            })

        return State(
            externalState = newState,
            internalState = nextInternalState
        )
    }
}
