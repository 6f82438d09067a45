package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.StepIndex

/**
 * Step selector that finds the next step in a sequence after the given screen.
 *
 * @property fromScreen The screen to find the next step after.
 */
internal class PickingFlowNavigationUseCaseImplNextStepInSequence(
    private val fromScreen: PickingFlowScreen,
) : (List<FlowStep>) -> FlowStepResult? {

    override fun invoke(steps: List<FlowStep>): FlowStepResult? {
        // Only the first step that fromScreen matches counts. If none matches, there is no next
        // step.
        val currentIndex = steps.indexOfFirst { fromScreen.matches(it) }
        if (currentIndex < 0) return null

        // On the last step nextIndex equals steps.size, so getOrNull gives null and the flow ends.
        // For example, with size 3 and current index 2, next is 3, which gives null.
        val nextIndex = currentIndex + 1
        val nextStepIndex = if (nextIndex >= 0 && nextIndex < steps.size) StepIndex(nextIndex) else null
        return steps.getOrNull(nextIndex)?.let { step ->
            nextStepIndex?.let { FlowStepResult(stepIndex = it, step = step) }
        }
    }
}
