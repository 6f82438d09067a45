/*
 * Updates delivery instruction step lists without touching the input, and pushes a step list to
 * the delivery API as a settings change. The list helpers copy the input into an ArrayList and
 * replace entries by index; the extension variants only forward to the top-level functions.
 */
@file:JvmName("DeliveryInstructExtKt")

package com.instacart.shopper.delivering.util

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivery.OrderDeliveryApi
import io.reactivex.rxjava3.core.Completable

/**
 * Sets the current step's state, then opens the following step, where DISABLED becomes EXPANDED
 * and any other state is kept. With three steps and currentIndex 1, step 1 takes currentState and
 * step 2 may expand; with currentIndex 2, only step 2 changes. An out-of-range index skips the
 * first update, but currentIndex -1 still expands step 0.
 */
public fun nextStep(steps: List<DeliveryInstructStep>, currentIndex: Int, currentState: StepState): List<DeliveryInstructStep> {
  if (steps.isEmpty()) return emptyList()

  val updatedSteps = ArrayList<DeliveryInstructStep>(steps.toList())

  updatedSteps.getOrNull(currentIndex)?.let { currentStep ->
    updatedSteps.removeAt(currentIndex)
    updatedSteps.add(currentIndex, currentStep.copy(state = currentState))
  }

  updatedSteps.getOrNull(currentIndex + 1)?.let { nextStep ->
    val nextIndex = currentIndex + 1
    updatedSteps.removeAt(nextIndex)
    updatedSteps.add(nextIndex, nextStep.copy(state = if (nextStep.state == StepState.DISABLED) StepState.EXPANDED else nextStep.state))
  }

  return updatedSteps.toList()
}

/**
 * The same step change, called on the step list itself.
 */
@JvmName("nextStepOfList")
public fun List<DeliveryInstructStep>.nextStep(currentIndex: Int, currentState: StepState): List<DeliveryInstructStep> =
  nextStep(this, currentIndex, currentState)

public fun updateInstructStepsCompletable(
  orderDeliveryApi: OrderDeliveryApi,
  instructSteps: List<DeliveryInstructStep>,
  deliveryId: Long,
): Completable {
  // The steps are wrapped in a function that replaces instructSteps in the client settings, and
  // the Completable comes straight from the API call.
  return orderDeliveryApi.updateDeliverySetting(DeliverySettingsUpdateInstructSteps(instructSteps), deliveryId)
}

/**
 * The same update, called on the repository itself.
 */
@JvmName("updateInstructStepsCompletableOnApi")
public fun OrderDeliveryApi.updateInstructStepsCompletable(
  instructSteps: List<DeliveryInstructStep>,
  deliveryId: Long,
): Completable = updateInstructStepsCompletable(this, instructSteps, deliveryId)

public fun updateStep(steps: List<DeliveryInstructStep>, currentStepType: StepType, currentState: StepState): List<DeliveryInstructStep> {
  if (steps.isEmpty()) return emptyList()

  val updatedSteps = ArrayList<DeliveryInstructStep>(steps.toList())
  // Only the first step of this type changes; later duplicates stay as they are, and no match
  // returns an unchanged copy.
  val index = updatedSteps.indexOfFirst { it.type == currentStepType }

  if (index == -1) return updatedSteps

  val currentStep = updatedSteps.removeAt(index)
  updatedSteps.add(index, currentStep.copy(state = currentState))

  return updatedSteps.toList()
}

/**
 * The same update, called on the step list itself.
 */
@JvmName("updateStepOfList")
public fun List<DeliveryInstructStep>.updateStep(currentStepType: StepType, currentState: StepState): List<DeliveryInstructStep> =
  updateStep(this, currentStepType, currentState)

private val meetCustomerStep = DeliveryInstructStep(StepType.MEET_CUSTOMER, StepState.DISABLED)

/**
 * Shared template; createSteps adds copies of it rather than the instance itself.
 */
public val MoveItems: DeliveryInstructStep = DeliveryInstructStep(StepType.MOVE_ITEMS, StepState.EXPANDED)
