/*
 * Pairs the internal state with an optional Recommendations value; with the defaults, a new State
 * starts from a default InternalState and an empty ISOptional.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

data class State(
    val internalState: InternalState = InternalState(),
    val externalState: ISOptional<Recommendations> = ISOptional(null)
)
