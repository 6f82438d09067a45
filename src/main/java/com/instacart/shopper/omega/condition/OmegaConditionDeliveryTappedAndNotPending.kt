package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.metaWithDeliveryProgressMap
import com.instacart.shopper.omega.state.meta.metaWithDeliveries

/**
 * Returns true when the tapped delivery is the single delivery of the target state
 * and its progress in the current state is not pending.
 */
class OmegaConditionDeliveryTappedAndNotPending : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {

    // Throws instead of returning false when no tapped delivery id is passed, so a missing
    // argument is reported as an error.
    val orderDeliveryId = moveArgs?.orderDeliveryId
      ?: throw OmegaCheckException("Missing tapped delivery id")

    val editProgressMeta = currentState.metaWithDeliveryProgressMap()
    val viewDetailsMeta = targetState.metaWithDeliveries()

    // The target must name exactly one delivery; zero or several ids throw.
    if (viewDetailsMeta.orderDeliveryIds.size != 1) {
      throw OmegaCheckException("Missing target delivery id")
    }

    // A tap on a different delivery is simply no match and skips the progress lookup entirely.
    if (orderDeliveryId == viewDetailsMeta.orderDeliveryId()) {
      if (editProgressMeta.deliveryProgressMap.isEmpty()) {
        throw OmegaCheckException("Missing order_delivery_progress in current_state")
      }

      // Progress entries are keyed by string, so the id is converted with toString before the
      // lookup.
      val deliveryToStartPickup = editProgressMeta.deliveryProgressMap[orderDeliveryId.toString()]
        ?: throw OmegaCheckException("Missing delivery from order_delivery_progress in current_state")

      // only a delivery that is no longer pending passes
      return deliveryToStartPickup.status != DeliveryProgress.Status.Pending
    } else {
      return false
    }
  }
}
