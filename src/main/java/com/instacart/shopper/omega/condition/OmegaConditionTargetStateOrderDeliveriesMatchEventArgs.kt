/*
 * Compares the delivery ids tapped in the move arguments with the delivery ids the target state
 * lists. A missing or empty argument list, or lists of different sizes, throw OmegaCheckException
 * instead of returning false.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.metaWithDeliveries

/**
 * Returns true when the target state's deliveries are exactly the delivery ids given in the move arguments.
 */
class OmegaConditionTargetStateOrderDeliveriesMatchEventArgs : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    val selectedOrderDeliveryIds: List<Long>? = moveArgs?.orderDeliveryIds
    if (selectedOrderDeliveryIds.isNullOrEmpty()) {
      throw OmegaCheckException("Missing tapped delivery ids")
    }
    val map = targetState.metaWithDeliveries()
    if (map.orderDeliveryIds.size != selectedOrderDeliveryIds.size) {
      throw OmegaCheckException("Delivery id lists size mismatch")
    }
    // With the sizes equal, containment is checked in one direction only. For example, selected
    // [1,2] against target [1,2] passes, while selected [1,1] against target [1,2] fails because 2
    // is absent.
    return selectedOrderDeliveryIds.containsAll(map.orderDeliveryIds)
  }
}
