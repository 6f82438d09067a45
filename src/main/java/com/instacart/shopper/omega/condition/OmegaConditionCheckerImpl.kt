/*
 * Routes each check to the checker registered under its condition name and forwards all four
 * arguments unchanged.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

/**
 * An implementation of [OmegaConditionChecker] that allows us to provide different checkers by [OmegaCondition.Name].
 **/
class OmegaConditionCheckerImpl(
    val checkers: LinkedHashMap<OmegaCondition.Name, OmegaConditionChecker>,
) : OmegaConditionChecker {
    @Throws(OmegaCheckException::class)
    override fun check(
        state: OmegaState<*>,
        otherState: OmegaState<*>,
        name: OmegaCondition.Name,
        arguments: OmegaConditionChecker.MoveArguments?,
    ): Boolean {
        // An unregistered name throws NotImplementedError, which is an Error rather than
        // OmegaCheckException, so callers that catch only the declared exception will not
        // intercept it.
        val checker = checkers.get(name) ?: throw NotImplementedError("$name has not yet been implemented")
        return checker.check(state, otherState, name, arguments)
    }
}
