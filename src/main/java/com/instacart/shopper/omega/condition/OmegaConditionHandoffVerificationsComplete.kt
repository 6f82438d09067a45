/*
 * Gates a move on the current state being a curbside find-customer state whose handoff
 * verifications are all complete. Any other type of current state throws OmegaCheckException
 * instead of returning false. The target state, marker and move arguments are ignored.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside

/**
 * Returns true when every handoff verification of the current curbside state is complete.
 */
class OmegaConditionHandoffVerificationsComplete : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?,
  ): Boolean {

    if (currentState !is OmegaStateFindCustomerCurbside) {
      throw OmegaCheckException("State is not a OmegaStateCheckout")
    }

    val meta = currentState.checkMeta() as OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside

    // all returns true for an empty list, so a state with no handoff verifications passes.
    return meta.handoffVerifications.all { it.isComplete }
  }
}
