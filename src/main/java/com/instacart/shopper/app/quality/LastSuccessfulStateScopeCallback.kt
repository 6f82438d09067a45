/*
 * Sentry scope callback that stores the latest state machine transition as a scope context, or
 * clears that context when the machine reaches a final state.
 */
package com.instacart.shopper.app.quality

import com.instacart.shopper.omega.OmegaState

import io.sentry.IScope
import io.sentry.ScopeCallback

class LastSuccessfulStateScopeCallback(
    private val state: OmegaState<*>,
    private val machineId: String,
    private val fromStateScreen: String?,
    private val hasOnlyCurrentState: Boolean
) : ScopeCallback {
    override fun run(scope: IScope) {
        // A final state removes the context, so the scope no longer holds a transition.
        if (state.type == OmegaState.Type.Final) {
            scope.removeContexts("last_successful_state_transition")
        } else {
            // batchIds fall back to an empty list when the state has no meta or no batch IDs.
            scope.setContexts(
                "last_successful_state_transition",
                AppQualityStateMachineData(
                    machineId,
                    hasOnlyCurrentState,
                    fromStateScreen,
                    state.screen?.key,
                    state.meta?.batchIds ?: emptyList()
                )
            )
        }
    }
}
