/*
 * Maps stepper actions to a new value one step away from the value captured at build time.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.organisms.specs.stepper.StepperSpec

internal class StepperSpecActionLambda(
    private val onAction: (Float) -> Unit,
    private val value: Float,
    private val config: StepperServiceModel.StepperConfigServiceModel
) : Function1<StepperSpec.Action, Unit> {
    override fun invoke(action: StepperSpec.Action) {
        // Every action other than Increment counts as a decrement: with value 5 and stepInterval
        // 0.5, the result is 5.5 or 4.5.
        if (action == StepperSpec.Action.Increment) {
            onAction(value + config.stepInterval)
        } else {
            onAction(value - config.stepInterval)
        }
    }
}
