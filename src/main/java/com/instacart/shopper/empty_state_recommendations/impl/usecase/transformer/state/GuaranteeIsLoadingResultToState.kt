/*
 * Applies a loading result to the stored guarantee when the ids match, recording the loading state
 * internally and toggling the two buttons of the offer externally. A mismatched id or a missing
 * guarantee returns the state as is.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.impl.GuaranteeOfferState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultToState

class GuaranteeIsLoadingResultToState : ResultToState {

    override fun toState(state: State, result: InternalResult): State {
        // Throws IllegalArgumentException for any other result type, and smart-casts result so id
        // and loadingState can be read.
        require(result is InternalResult.GuaranteeIsLoadingResult)

        val guarantee = state.internalState.guarantee
        if (guarantee != null && result.id == guarantee.id) {
            // Example: DECLINE makes the head button loading and enabled while the tail button is
            // disabled; ACCEPT makes the tail button loading and enabled while the head button is
            // disabled; any other value leaves both buttons enabled and not loading. Absent
            // buttons stay null.
            return State(
                internalState = state.internalState.copy(
                    guarantee = guarantee.copy(loading = result.loadingState)
                ),
                externalState = state.externalState.map(GuaranteeModifier(null) { guaranteeState ->
                    GuaranteeOfferState(
                        guaranteeState.offerSpec.copy(
                            headButton = guaranteeState.offerSpec.headButton?.copy(
                                loading = result.loadingState == InternalState.Loading.DECLINE,
                                enabled = result.loadingState != InternalState.Loading.ACCEPT
                            ),
                            tailButton = guaranteeState.offerSpec.tailButton?.copy(
                                loading = result.loadingState == InternalState.Loading.ACCEPT,
                                enabled = result.loadingState != InternalState.Loading.DECLINE
                            )
                        )
                    )
                })
            )
        }

        return state
    }
}
