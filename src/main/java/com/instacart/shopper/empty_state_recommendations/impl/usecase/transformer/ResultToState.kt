/*
 * Declares the single-method contract that folds one InternalResult into the current State,
 * producing the next State.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.empty_state_recommendations.impl.usecase.State
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult

fun interface ResultToState {
    fun toState(cacheState: State, result: InternalResult): State
}
