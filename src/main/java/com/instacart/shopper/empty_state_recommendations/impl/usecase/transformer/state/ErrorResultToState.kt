/*
 * Handles an error result by resetting the state: a new State whose InternalState carries over
 * only the hidden-low-demand-stores flag, with every other field at its constructor default.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultToState

class ErrorResultToState : ResultToState {
    override fun toState(state: State, result: InternalResult): State {
        // Throws IllegalArgumentException for any other result type, so only ErrorResult may be
        // routed here.
        require(result is InternalResult.ErrorResult)

        // Start over from a fresh state, keeping only the low-demand stores preference.
        return State(
            internalState = InternalState(
                areLowDemandStoresHidden = state.internalState.areLowDemandStoresHidden
            )
        )
    }
}
