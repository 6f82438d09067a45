package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.FlowType

/**
 * Resolves a [FlowStep] into a complete [PickingFlowScreen] with navigation metadata.
 *
 * Calls the context-specific [stepSelector] to determine which step to show, then converts
 * it to a screen via [toScreen] with full navigation context (step position, isLastStep, etc.).
 *
 * @property stepSelector Context-specific function that receives available steps and returns the best [FlowStepResult].
 * @property itemIdentifier Identifies the order item.
 * @property flowType The flow type being resolved.
 */
internal class PickingFlowNavigationUseCaseImplResolveFlowScreen(
    private val stepSelector: (List<FlowStep>) -> FlowStepResult?,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType,
) : (List<FlowStep>) -> PickingFlowScreen {

    override fun invoke(steps: List<FlowStep>): PickingFlowScreen {
        // A null selection means there is nothing to show, and toScreen is skipped.
        val result = stepSelector(steps) ?: return PickingFlowScreen.NoScreen
        // The source is always TopLevel, carrying the selector's index. isLastStep is measured
        // against this top-level list: with 4 steps, only index 3 is last.
        return toScreen(
            flowStep = result.step,
            identifier = itemIdentifier,
            sequence = FlowSource.Sequence.TopLevel(result.stepIndex),
            type = flowType,
            shouldCancelItem = result.stepIndex.value == steps.lastIndex
        )
    }
}
