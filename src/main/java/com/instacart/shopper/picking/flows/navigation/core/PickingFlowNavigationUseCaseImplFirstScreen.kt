/*
 * Selects index 0 of a non-empty step list as a FlowStepResult, and returns null for an empty
 * list, where no StepIndex is created.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.StepIndex

/**
 * Step selector that returns the first step in a flow.
 */
internal object PickingFlowNavigationUseCaseImplFirstScreen : (List<FlowStep>) -> FlowStepResult? {
    override fun invoke(steps: List<FlowStep>): FlowStepResult? {
        val stepIndex = if (steps.size > 0) StepIndex(0) else null
        return steps.firstOrNull()?.let { step ->
            stepIndex?.let { FlowStepResult(stepIndex = it, step = step) }
        }
    }
}
