/*
 * Handles expanding an instruction step. Both meet-customer step types send MiaClick, and
 * signature steps send NoSignatureClicked.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepType

internal class StepExpandedClick(
    private val step: DeliveryInstructStep,
    private val eventConsumer: EventConsumer
) : () -> Unit {

    override fun invoke() {
        // Expanding any other step type sends nothing.
        when (step.type) {
            StepType.MEET_CUSTOMER,
            StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT -> {
                eventConsumer(Event.MiaClick())
            }
            StepType.SIGNATURE -> {
                eventConsumer(Event.NoSignatureClicked())
            }
            else -> {}
        }
    }
}
