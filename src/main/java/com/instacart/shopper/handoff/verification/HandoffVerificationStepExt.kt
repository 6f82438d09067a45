/*
 * Advances steps without changing the receiver. The list is copied and the affected entries are
 * rebuilt, not mutated. An out-of-range index leaves its entry as it was.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.data.delivery.StepState

// Marks the step at currentIndex as done and expands the following step if it is still disabled.
internal fun List<HandoffVerificationStep>.nextStep(currentIndex: Int): List<HandoffVerificationStep> {
    if (isEmpty()) return emptyList()
    var newSteps = this.toMutableList()
    // removeAt followed by add at the same index keeps the order. For example, [EXPANDED,
    // DISABLED] with index 0 becomes [DONE, EXPANDED].
    newSteps.getOrNull(currentIndex)?.let {
        newSteps.removeAt(currentIndex)
        newSteps.add(
            currentIndex,
            HandoffVerificationStep(type = it.type, state = StepState.DONE, args = it.args),
        )
    }
    // At the last index there is no following step, so only the current step is marked done.
    newSteps.getOrNull(currentIndex + 1)?.let {
        // A following step that is already EXPANDED, DONE or ERROR keeps its state.
        val state = if (it.state == StepState.DISABLED) StepState.EXPANDED else it.state
        newSteps.removeAt(currentIndex + 1)
        newSteps.add(currentIndex + 1, HandoffVerificationStep(type = it.type, state = state, args = it.args))
    }

    return newSteps.toList()
}
