/*
 * Switch callback that reports the new checked state together with the value captured at build
 * time.
 */
package com.instacart.shopper.compliance.max.delivery.distance

internal class MaxDistanceToggleLambda(
    private val onStepperStateChanged: (StepperState) -> Unit,
    private val currentValue: Float?
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        onStepperStateChanged(StepperState(isChecked, currentValue))
    }
}
