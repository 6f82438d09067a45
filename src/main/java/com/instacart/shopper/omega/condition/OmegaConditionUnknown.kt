/*
 * Fallback checker that never returns a result. Every call throws OmegaCheckException naming the
 * current state's screen, and the name shows as null when the state has no screen.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState

/**
 * [OmegaConditionChecker] placeholder for unspecified conditions. Throws.
 */
class OmegaConditionUnknown : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    throw OmegaCheckException("Missing OmegaCondition Implementation on state[${currentState.screen?.name}] ")
  }
}
