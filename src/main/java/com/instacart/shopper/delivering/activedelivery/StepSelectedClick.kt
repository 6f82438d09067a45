/*
 * Handles selecting an instruction step. Age-check and certified steps send an age-check click
 * with the flag true, and every other type is ignored.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepType

internal class StepSelectedClick(
    private val step: DeliveryInstructStep,
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        when (step.type) {
            StepType.VERIFY_AGE_CHECK -> eventConsumer(Event.AgeCheckClick(true))
            StepType.CERTIFIED -> eventConsumer(Event.AgeCheckClick(true))
            else -> {}
        }
    }
}
