/*
 * Applies an expand result to the guarantee offer when its id matches the stored guarantee. The
 * internal guarantee gets isExpanded set, and the external offer is rebuilt so the store list of
 * each nearby step is flagged expanded. Any other result leaves the state untouched.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.impl.GuaranteeOfferState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultToState
import com.instacart.shopper.guarantee.offer.StepSpec

class GuaranteeExpandResultToState : ResultToState {

    override fun toState(state: State, result: InternalResult): State {
        // Fails with IllegalArgumentException unless given a GuaranteeExpandResult, and
        // smart-casts result so its id can be read.
        require(result is InternalResult.GuaranteeExpandResult)

        val guarantee = state.internalState.guarantee
        // With no stored guarantee, or an id from a different guarantee, control falls through and
        // the state is returned unchanged.
        if (guarantee != null && result.id == guarantee.id) {
            // The internal guarantee is marked expanded, while the external offer marks its nearby
            // steps, so the two views change together.
            return State(
                internalState = state.internalState.copy(
                    guarantee = guarantee.copy(isExpanded = true)
                ),
                externalState = state.externalState.map(GuaranteeModifier(null) { guaranteeState ->
                    val steps = guaranteeState.offerSpec.steps.map { step ->
                        if (step is StepSpec.StepNearbySpec) {
                            // Rebuilt positionally: text, state, stores and minVisible are carried
                            // over, and the third NearbyStoresSpec argument is set to true.
                            StepSpec.StepNearbySpec(
                                step.text,
                                step.state,
                                StepSpec.StepNearbySpec.NearbyStoresSpec(
                                    step.nearbySpec.stores,
                                    step.nearbySpec.minVisible,
                                    true,
                                    step.nearbySpec.onExpandClick
                                )
                            )
                        } else {
                            // Steps of any other kind pass through unchanged.
                            step
                        }
                    }
                    GuaranteeOfferState(
                        guaranteeState.offerSpec.copy(
                            steps = steps
                        )
                    )
                })
            )
        }
        return state
    }
}
