/*
 * Checks the target state's single delivery against the current state's progress map, which is
 * keyed by delivery id as a string. The target must list exactly one delivery, and the current map
 * must be non-empty and contain that delivery, otherwise OmegaCheckException is thrown.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.metaWithDeliveryProgressMap
import com.instacart.shopper.omega.state.meta.metaWithDeliveries

/**
 * Returns true when the target state's single delivery is still pending and every
 * delivery ranked before it has already been delivered.
 */
class OmegaConditionTargetDeliveryIsFirstPending : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {

    val editProgressMeta = currentState.metaWithDeliveryProgressMap()
    val viewDetailsMeta = targetState.metaWithDeliveries()

    if (viewDetailsMeta.orderDeliveryIds.size != 1) {
      throw OmegaCheckException("Missing target delivery id")
    }

    if (editProgressMeta.deliveryProgressMap.isEmpty()) {
      throw OmegaCheckException("Missing deliveries in progress")
    }


    // The Long id is converted to its string form because the progress map is keyed by strings.
    val deliveryToStartPickup = editProgressMeta
      .deliveryProgressMap[viewDetailsMeta.orderDeliveryId().toString()]
      ?: throw OmegaCheckException("Missing delivery from order_delivery_progress in current_state")


    // A target delivery that is no longer pending never passes, whatever the status of the others.
    return if (deliveryToStartPickup.status == DeliveryProgress.Status.Pending) {
      // Keeps only deliveries ranked strictly lower than the target; equal ranks are excluded. For
      // example, with A rank 1 Delivered and B rank 2 Pending, a target C at rank 3 fails because
      // B is undelivered, while target B passes.
      val firstDeliveryToResolve = editProgressMeta
        .deliveryProgressMap
        .filter { it.value.rank < deliveryToStartPickup.rank }

      when {
        // filter never returns null, so only the empty case applies here: no lower-ranked delivery
        // means the target comes first and passes.
        firstDeliveryToResolve.isNullOrEmpty() -> true
        firstDeliveryToResolve.all {
          it.value.status == DeliveryProgress.Status.Delivered
        } -> {
          true
        }
        else -> {
          false
        }
      }
    } else {
      false
    }
  }
}
