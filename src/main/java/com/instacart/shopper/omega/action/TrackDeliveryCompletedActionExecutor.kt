/*
 * Handles the completion of a delivery. When the move goes from a delivery state to a
 * reconciliation survey (either version) or to a post-delivery checkout intervention, it sets the
 * delivery progress status to Delivered and writes that same progress into both the delivery state
 * and the target state. Both states are found by index in machine.states before anything changes,
 * and a missing state or missing progress throws OmegaMoveException. Any other pair of states
 * returns the machine unchanged.
 */
package com.instacart.shopper.omega.action

import com.instacart.shopper.ext.replaceAt
import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaMachine
import com.instacart.shopper.omega.OmegaMoveException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCheckoutInterventionPostDelivery
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.metaDelivery
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2
import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status.Delivered

class TrackDeliveryCompletedActionExecutor : OmegaActionExecutor {
  override fun execute(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    name: OmegaAction.Name,
    machine: OmegaMachine
  ): OmegaMachine {
    return when {
      // Any other combination of states falls through to the final branch and returns machine as
      // it is, without an error.
      currentState is OmegaStateDelivery
        && (targetState is OmegaStateReconciliationSurvey || targetState is OmegaStateReconciliationSurveyV2 || targetState is OmegaStateCheckoutInterventionPostDelivery) -> {
        // takeIf turns the -1 from indexOf into null so that the elvis throws; for each argument,
        // the first state equal to it is the one replaced.
        val deliveryCheckoutIndex = machine.states.indexOf(currentState).takeIf { it >= 0 }
          ?: throw OmegaMoveException("Missing Delivery state")

        val reconciliationIndex = machine.states.indexOf(targetState).takeIf { it >= 0 }
          ?: throw OmegaMoveException("Missing Reconciliation Survey state")

        // Progress is built once and checked before any state is rewritten, so a delivery without
        // progress throws before any copy of the machine is made.
        val progress = currentState.metaDelivery().deliveryProgress
          ?.copy(status = Delivered)
          ?: throw OmegaMoveException("Delivery does not contain Progress [$name]")
        // The second replaceAt works on the list returned by the first, so both edits end up in
        // one new states list.
        machine.copy(
          states = machine.states.replaceAt(
            index = deliveryCheckoutIndex,
            value = currentState.copy(
              _meta = currentState.metaDelivery().copy(
                deliveryProgress = progress
              )
            )
          ).replaceAt(
            index = reconciliationIndex,
            value = when (targetState) {
              is OmegaStateReconciliationSurvey -> targetState.copy(
                _meta = ((targetState.meta as? OmegaStateReconciliationSurvey.MetaReconciliationSurvey)
                  ?: throw OmegaCheckException(
                    "Meta is not a " + OmegaStateReconciliationSurvey.MetaReconciliationSurvey::class.java.simpleName
                  )).copy(
                  deliveryProgress = progress
                )
              )
              is OmegaStateReconciliationSurveyV2 -> targetState.copy(
                _meta = ((targetState.meta as? OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2)
                  ?: throw OmegaCheckException(
                    "Meta is not a " + OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2::class.java.simpleName
                  )).copy(
                  deliveryProgress = progress
                )
              )
              is OmegaStateCheckoutInterventionPostDelivery -> targetState.copy(
                _meta = ((targetState.meta as? OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta)
                  ?: throw OmegaCheckException(
                    "Meta is not a " + OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta::class.java.simpleName
                  )).run {
                  // Same field name as on the survey metas.
                  copy(
                    deliveryProgress = progress
                  )
                }
              )
              else -> throw OmegaMoveException("Invalid Reconciliation Survey state")
            }
          )
        )
      }
      else -> machine
    }

  }
}
