/*
 * Adapts the screen's events callback to take a stepper state, wrapping each state in a
 * StepperStateChanged event.
 */
package com.instacart.shopper.compliance.max.delivery.distance

internal class TransformEventsLambda(
    private val events: (ComplianceMaxDeliveryDistanceEvent) -> Unit
) : Function1<StepperState, Unit> {
    override fun invoke(state: StepperState) {
        events(
            ComplianceMaxDeliveryDistanceEvent.StepperStateChanged(
                stepperState = state
            )
        )
    }
}
