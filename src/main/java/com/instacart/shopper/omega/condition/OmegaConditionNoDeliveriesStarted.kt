package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.metaWithDeliveryProgressMap

/**
 *  Here we will return true if ALL of the deliveries are in the pending state.
 */
class OmegaConditionNoDeliveriesStarted : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    // Target state and move arguments are ignored; only the current state's progress map decides.
    return currentState
        .metaWithDeliveryProgressMap()
        .pendingOrdersOnlyPresent()
  }
}
