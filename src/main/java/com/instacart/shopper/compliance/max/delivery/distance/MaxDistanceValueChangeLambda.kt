/*
 * Stepper value callback that reports the new value together with the switch state captured at
 * build time.
 */
package com.instacart.shopper.compliance.max.delivery.distance

internal class MaxDistanceValueChangeLambda(
    private val onStepperStateChanged: (StepperState) -> Unit,
    private val isChecked: Boolean
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        onStepperStateChanged(StepperState(isChecked, value))
    }
}
