/*
 * Applies a named action to a state machine and returns a new OmegaMachine built with copy, or
 * throws. Names found in actionMap are handed to that executor. Otherwise a fixed set of names is
 * handled inline. Each of these rewrites one status field inside a state's meta: delivery progress
 * on the delivery list or on a delivery screen, alcohol ID verification at curbside hand-off, or
 * an instruction status on bypass checkout. Most inline branches find the state to rewrite by its
 * index in machine.states, and a name that matches no branch throws OmegaMoveException.
 */
package com.instacart.shopper.omega.action

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.ext.replaceAt
import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaMachine
import com.instacart.shopper.omega.OmegaMoveException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.action.OmegaAction.Name
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import com.instacart.shopper.omega.state.metaBypassCheckout
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.metaDelivery
import com.instacart.shopper.omega.state.OmegaStateDeliveryList
import com.instacart.shopper.omega.state.metaDeliveryList
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification.Identity.ALCOHOL_ID
import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status.InProgress
import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status.Returned
import com.instacart.shopper.omega.state.meta.DeliveryProgress.Status.Returning

class OmegaActionExecutorImpl(
  val actionMap: ImmutableMap<Name, OmegaActionExecutor>
) : OmegaActionExecutor {

  /**
   * currentState is the state the action fires from and targetState is the state it leads to; the
   * self-operating actions below require the two to be equal, and every inline branch either
   * returns machine.copy with a new states list or throws.
   */
  override fun execute(currentState: OmegaState<*>, targetState: OmegaState<*>, name: Name, machine: OmegaMachine): OmegaMachine {
    return when {
      // actionMap is checked before the inline branches, so an entry there takes over a name even
      // if that name also has an inline branch below.
      actionMap.containsKey(name) ->
        actionMap.getValue(name).execute(currentState, targetState, name, machine)

      // Moving from the delivery list into a delivery screen marks that delivery's entry in the
      // list's progress map as InProgress; the key is the target's orderDeliveryId as a string, so
      // id 42 looks up "42".
      name == Name.MarkStatusInProgress -> when {
        currentState !is OmegaStateDeliveryList ->
          throw OmegaMoveException("Action should execute from Delivery List [$name]")
        targetState !is OmegaStateDelivery ->
          throw OmegaMoveException("Action should target Delivering screen [$name]")
        else -> {
          // A mutable copy is taken so that the list state's own map is left as it is and the
          // edited copy goes into a new meta.
          val map = currentState.metaDeliveryList().deliveryProgressMap.toMutableMap()
          val deliveryId = targetState.metaDelivery().orderDeliveryId().toString()

          // An id with no entry is an error rather than being added, so only deliveries the list
          // already tracks can change status.
          if (map[deliveryId] == null) {
            throw OmegaMoveException("Delivery not found in Progress Map [$name]")
          }

          // Only the status changes; copy keeps every other field of the progress entry.
          map[deliveryId] = map.getValue(deliveryId).copy(status = InProgress)

          machine.copy(
            states = machine.states.map {
              // Every state equal to currentState is swapped for the updated copy, not just the
              // first, unlike the indexOf-based branches below.
              if (it == currentState) {
                currentState.copy(
                  _meta = currentState.metaDeliveryList().copy(deliveryProgressMap = map)
                )
              } else it
            }
          )
        }
      }
      
      name == Name.MarkDeliveryStatusReturning -> when {
        // This is a self-operating action, so inputs and output should be the same,
        // otherwise, it executed from the wrong place.
        targetState != currentState -> throw OmegaMoveException(
          "Expected currentState to equal targetState for self-referential action"
        )
        else -> {
          // indexOf compares by equality, so the first state equal to currentState is the one
          // replaced; -1 means the state is not in this machine.
          val currentIndex = machine.states.indexOf(currentState)
          if (currentIndex < 0) {
            throw OmegaMoveException("Missing delivery state index")
          } else {
            val deliveryMeta = currentState.metaDelivery()
            // If deliveryProgress is null, the safe call leaves it null and the state is still
            // replaced without any error; the cast assumes the state is an OmegaStateDelivery.
            machine.copy(
              states = machine.states.replaceAt(
                currentIndex,
                (currentState as OmegaStateDelivery).copy(
                  _meta = deliveryMeta.copy(
                    deliveryProgress = deliveryMeta.deliveryProgress?.copy(
                      status = Returning
                    )
                  )
                )
              )
            )
          }
        }
      }
      
      // Follows the same steps as MarkDeliveryStatusReturning, but sets the status to Returned.
      name == Name.MarkDeliveryStatusReturned -> when {
        // This is a self-operating action, so inputs and output should be the same,
        // otherwise, it executed from the wrong place.
        targetState != currentState -> throw OmegaMoveException(
          "Expected currentState to equal targetState for self-referential action"
        )
        else -> {
          val currentIndex = machine.states.indexOf(currentState)
          if (currentIndex < 0) {
            throw OmegaMoveException("Missing delivery state index")
          } else {
            val deliveryMeta = currentState.metaDelivery()
            machine.copy(
              states = machine.states.replaceAt(
                currentIndex,
                (currentState as OmegaStateDelivery).copy(
                  _meta = deliveryMeta.copy(
                    deliveryProgress = deliveryMeta.deliveryProgress?.copy(
                      status = Returned
                    )
                  )
                )
              )
            )
          }
        }
      }
      
      // Marks alcohol ID verification as complete at curbside hand-off, again as a self-operating
      // action on the current state.
      name == Name.MarkAlcoholVerificationComplete -> when {
        // This is a self-operating action, so inputs and output should be the same,
        // otherwise, it executed from the wrong place.
        targetState != currentState -> throw OmegaMoveException(
          "Expected currentState to equal targetState for self-referential action"
        )
        else -> {
          val currentIndex = machine.states.indexOf(currentState)
          if (currentIndex < 0) {
            throw OmegaMoveException("Missing delivery state index")
          } else {
            // The safe cast throws OmegaCheckException, rather than a ClassCastException, when the
            // state is some other type.
            val findCustomerCurbsideState = currentState as? OmegaStateFindCustomerCurbside
              ?: throw OmegaCheckException("State is not a OmegaStateCheckout")
            val findCustomerCurbsideMeta = findCustomerCurbsideState.checkMeta()
            machine.copy(
              states = machine.states.replaceAt(
                currentIndex,
                findCustomerCurbsideState.copy(
                  _meta = findCustomerCurbsideMeta.copy(
                    handoffVerifications = findCustomerCurbsideMeta.handoffVerifications.map {
                      // Every verification of type ALCOHOL_ID is marked complete and all others
                      // keep their values; if none has that type, the list is copied unchanged.
                      if (it.type == ALCOHOL_ID) {
                        it.copy(isComplete = true)
                      } else it
                    }
                  )
                )
              )
            )
          }
        }
      }
      // Unlike the self-operating branches, this one checks no currentState/targetState equality;
      // it edits currentState, and the cast below assumes that state is an
      // OmegaStateBypassCheckout.
      name == Name.MarkFindAreaCompleted -> {
        val currentIndex = machine.states.indexOf(currentState)
        if (currentIndex < 0) {
          throw OmegaMoveException("Missing bypass checkout state index")
        }
        val bypassCheckoutMeta = currentState.metaBypassCheckout().copy(
          findAreaInstructionStatus = OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
        )
        machine.copy(
          states = machine.states.replaceAt(
            currentIndex,
            (currentState as OmegaStateBypassCheckout).copy(
              _meta = bypassCheckoutMeta
            )
          )
        )
      }

      // This branch and MarkScanCodeCompleted edit targetState rather than currentState, so the
      // index is looked up for the target; each sets one instruction status to COMPLETED and
      // leaves the other statuses as they are.
      name == Name.MarkBagAmountEntryCompleted -> {
        val targetIndex = machine.states.indexOf(targetState)
        if (targetIndex < 0) {
          throw OmegaMoveException("Missing bypass checkout state index when trying to mark bag amount completed")
        }
        val bypassCheckoutMeta = targetState.metaBypassCheckout().copy(
          baggingInstructionStatus = OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
        )
        machine.copy(
          states = machine.states.replaceAt(
            targetIndex,
            (targetState as OmegaStateBypassCheckout).copy(
              _meta = bypassCheckoutMeta
            )
          )
        )
      }

      // Follows the same steps as MarkBagAmountEntryCompleted, applied to the scan instruction
      // status.
      name == Name.MarkScanCodeCompleted -> {
        val targetIndex = machine.states.indexOf(targetState)
        if (targetIndex < 0) {
          throw OmegaMoveException("Missing bypass checkout state index when trying to mark scan code completed")
        }
        val bypassCheckoutMeta = targetState.metaBypassCheckout().copy(
          scanInstructionStatus = OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
        )
        machine.copy(
          states = machine.states.replaceAt(
            targetIndex,
            (targetState as OmegaStateBypassCheckout).copy(
              _meta = bypassCheckoutMeta
            )
          )
        )
      }

      else ->
        throw OmegaMoveException("Missing ActionExecutor[${name.name}]")
    }
  }
}
