package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState

// Marks the step at [index] as done and expands the following step if it was disabled.
fun List<AgeStep>.nextStep(index: Int): List<AgeStep> {
    val currentState = StepState.DONE
    // An empty list returns at once; an index that is out of range leaves every step unchanged.
    if (this.isEmpty()) return emptyList()
    val currentList = this.toMutableList()
    currentList.getOrNull(index)
        ?.let { currentStep ->
            currentList.removeAt(index)
            // Removing and re-adding at the same index keeps the step in place. Example:
            // nextStep(0) on [EXPANDED, DISABLED, DISABLED] gives [DONE, EXPANDED, DISABLED].
            currentList.add(index, currentStep.copy(state = currentState))
        }

    val nextIndex = index + 1
    currentList.getOrNull(nextIndex)
        ?.let { currentStep ->
            val disabledState = StepState.DISABLED
            val expandedState = StepState.EXPANDED
            currentList.removeAt(nextIndex)
            currentList.add(
                nextIndex,
                currentStep.copy(state = if (currentStep.state == disabledState) expandedState else currentStep.state)
            )
        }
    return currentList.toList()
}

// Records [type] as the last completed age check step in the delivery's client settings.
fun ISOrderDelivery.updateAgeStep(type: AgeStepType): ISOrderDelivery =
    copy(clientSettings = clientSettings.copy(ageCheckLastCompletedStepTypeName = type.name))
