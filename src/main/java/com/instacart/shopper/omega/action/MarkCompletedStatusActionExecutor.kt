/*
 * Carries out the MarkStatusCompleted action when the machine moves from a delivery-type state to
 * the DeliveryList state. It marks the current order delivery's progress as Delivered in two
 * places: the source state's meta and the target's progress map. It then returns a copy of the
 * machine with both states replaced at their indexes. From DeliveryFeedback it returns the machine
 * unchanged. Any other source state, or a target that is not DeliveryList, throws
 * OmegaMoveException. A source whose meta has the wrong type throws OmegaCheckException.
 */
package com.instacart.shopper.omega.action

import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaMachine
import com.instacart.shopper.omega.OmegaMoveException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCheckoutInterventionPostDelivery
import com.instacart.shopper.omega.state.OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.OmegaStateDelivery.MetaDelivery
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import com.instacart.shopper.omega.state.OmegaStateDeliveryList.MetaDeliveryList
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.metaDelivery
import com.instacart.shopper.omega.state.metaDeliveryList
import com.instacart.shopper.omega.state.meta.metaWithDeliveries

class MarkCompletedStatusActionExecutor : OmegaActionExecutor {
  @Throws(OmegaCheckException::class, OmegaMoveException::class)
  override fun execute(
    state: OmegaState<*>,
    targetState: OmegaState<*>,
    name: OmegaAction.Name,
    machine: OmegaMachine
  ): OmegaMachine {
    // The target is checked first, so a wrong target throws even when the source is
    // DeliveryFeedback.
    if (targetState !is OmegaStateDeliveryList) {
      throw OmegaMoveException("Action should target Delivery List [$name]")
    }
    // Delivery, both ReconciliationSurvey versions and CheckoutInterventionPostDelivery go to the
    // update branch; every other source falls into this branch.
    return if (!(state is OmegaStateDelivery) && !(state is OmegaStateReconciliationSurvey) &&
        !(state is OmegaStateReconciliationSurveyV2) &&
        state !is OmegaStateCheckoutInterventionPostDelivery) {
      if (state !is OmegaStateDeliveryFeedback) {
        throw OmegaMoveException(
            "Action should execute from either Delivering, ReconciliationSurvey or CheckoutInterventionPostDelivery screens [${OmegaAction.Name.MarkStatusCompleted}]")
      }
      // DeliveryFeedback is accepted but changes nothing.
      machine
    } else {
      // indexOf compares by equality, so the source and target must each equal an element of
      // machine.states, or the result is -1.
      val deliveryStateIndex = machine.states.indexOf(state)
      val states = machine.states
      val deliveryListStateIndex = states.indexOf(targetState)
      if (deliveryStateIndex < 0) {
        throw OmegaMoveException("Missing Delivery/ReconciliationSurvey/CheckoutInterventionPostDelivery state")
      } else if (deliveryListStateIndex < 0) {
        throw OmegaMoveException("Missing DeliveryList state")
      } else {
        val deliveryListMeta: MetaDeliveryList = targetState.metaDeliveryList()
        // The progress map uses string keys, so an orderDeliveryId of 42 is looked up as "42".
        val orderDeliveryId = state.metaWithDeliveries().orderDeliveryId()
        val key = orderDeliveryId.toString()
        val deliveryProgressMap: Map<String, DeliveryProgress> =
            deliveryListMeta.deliveryProgressMap
        // An entry that is missing causes a throw; no new entry is added to the map.
        val deliveryProgress: DeliveryProgress = deliveryProgressMap[key]
            ?: throw OmegaMoveException("Delivery not found in Progress Map [$name]")
        // Passes rank and Delivered by position as the first two copy parameters, so the rank
        // stays the same and only the status changes.
        val updatedDeliveryProgress: DeliveryProgress = deliveryProgress.copy(
            deliveryProgress.rank, DeliveryProgress.Status.Delivered
        )
        val updatedState: OmegaState<*>
        // Each branch copies its own meta type with the same updated progress, so the source state
        // and the delivery list agree on the status.
        updatedState = if (state is OmegaStateDelivery) {
          val meta: MetaDelivery = state.metaDelivery()
          state.copy(_meta = meta.copy(deliveryProgress = updatedDeliveryProgress))
        } else if (state is OmegaStateReconciliationSurvey) {
          val meta: MetaReconciliationSurvey =
              state.meta as? MetaReconciliationSurvey ?: throw OmegaCheckException(
                  "Meta is not a ${MetaReconciliationSurvey::class.java.simpleName}"
              )
          state.copy(_meta = meta.copy(deliveryProgress = updatedDeliveryProgress))
        } else if (state is OmegaStateReconciliationSurveyV2) {
          val meta: MetaReconciliationSurveyV2 =
              state.meta as? MetaReconciliationSurveyV2 ?: throw OmegaCheckException(
                  "Meta is not a ${MetaReconciliationSurveyV2::class.java.simpleName}"
              )
          state.copy(_meta = meta.copy(deliveryProgress = updatedDeliveryProgress))
        } else if (state is OmegaStateCheckoutInterventionPostDelivery) {
          val meta: CheckoutInterventionPostDeliveryMeta? =
              state.meta as? CheckoutInterventionPostDeliveryMeta
          if (meta == null) {
            throw OmegaCheckException(
                "Meta is not a ${CheckoutInterventionPostDeliveryMeta::class.java.simpleName}"
            )
          } else {
            // The arguments are positional, so their order must follow the meta constructor:
            // batchIds, then progress, then orderDeliveryIds.
            state.copy(
                _meta = meta.copy(
                    meta.batchIds,
                    updatedDeliveryProgress,
                    meta.orderDeliveryIds
                )
            )
          }
        } else {
          throw OmegaMoveException(
              "Action should execute from either Delivering, ReconciliationSurvey or CheckoutInterventionPostDelivery screens [${OmegaAction.Name.MarkStatusCompleted}]"
          )
        }
        // Changes are made on a mutable copy of the map, and only this delivery's key is
        // overwritten.
        val updatedDeliveryProgressMap = deliveryProgressMap.toMutableMap()
        updatedDeliveryProgressMap[key] = updatedDeliveryProgress
        val updatedDeliveryListMeta: MetaDeliveryList =
            targetState.metaDeliveryList().copy(deliveryProgressMap = updatedDeliveryProgressMap)
        val updatedDeliveryListState = targetState.copy(_meta = updatedDeliveryListMeta)
        // The source state is replaced first; the delivery list state is then replaced in that
        // result. Both indexes come from the same original states list.
        return machine.copy(
            states = CollectionExt.replaceAt(
                deliveryListStateIndex, CollectionExt.replaceAt(
                    deliveryStateIndex, states, updatedState
                ), updatedDeliveryListState
            )
        )
      }
    }
  }
}
