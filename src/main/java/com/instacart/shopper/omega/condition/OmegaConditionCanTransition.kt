/*
 * Returns the canTransition flag of the state's meta and ignores otherState, name and arguments.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithTransitionCheck

class OmegaConditionCanTransition : OmegaConditionChecker {
    @Throws(OmegaCheckException::class)
    override fun check(
        state: OmegaState<*>,
        otherState: OmegaState<*>,
        name: OmegaCondition.Name,
        arguments: OmegaConditionChecker.MoveArguments?,
    ): Boolean {
        // A meta that does not implement OmegaMetaWithTransitionCheck fails the safe cast, and so
        // does a null meta; both throw OmegaCheckException.
        val meta = state.meta as? OmegaMetaWithTransitionCheck
            ?: throw OmegaCheckException("meta doesn't have OmegaMetaTransition")
        return meta.canTransition
    }
}
