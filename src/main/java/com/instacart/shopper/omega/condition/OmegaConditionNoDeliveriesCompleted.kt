package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.metaWithDeliveryProgressMap

/**
 *  Here we will return true if ALL of the delivery in the set have NOT been delivered
 */
class OmegaConditionNoDeliveriesCompleted : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    // An empty progress map returns true, because all holds when there are no entries.
    return currentState
        .metaWithDeliveryProgressMap()
        .deliveryProgressMap
        .all {
          // Every status other than Delivered passes, including pending.
          it.value.status != DeliveryProgress.Status.Delivered
        }
  }
}
