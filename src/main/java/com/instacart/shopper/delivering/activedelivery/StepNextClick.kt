/*
 * Handles the forward action of an instruction step by mapping its type to an event. Age check,
 * signature, leave-at-door, handoff code, attestation, returns and package scanning each get their
 * own event. A group of plain steps advance with InstructStepNext instead, and types not listed
 * send nothing.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial

internal class StepNextClick(
    private val step: DeliveryInstructStep,
    private val eventConsumer: EventConsumer,
    private val deliveringOrderDelivery: DeliveringOrderDelivery,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (step.type) {
            // Here the age-check flag is false, while selecting the step in StepSelectedClick
            // sends true.
            StepType.VERIFY_AGE_CHECK -> eventConsumer(Event.AgeCheckClick(false))
            StepType.SIGNATURE -> eventConsumer(Event.SignatureClicked())
            StepType.UNATTENDED,
            StepType.UNATTENDED_INSTRUCTION_VARIANT -> {
                eventConsumer(
                    Event.LeaveAtDoorClick(
                        deliveringOrderDelivery.customerNameWithLastInitial.orEmpty()
                    )
                )
            }
            StepType.HANDOFF_CODE -> eventConsumer(Event.ConfirmHandoffCodeClicked())
            StepType.MEET_CUSTOMER,
            StepType.CERTIFIED,
            StepType.CERTIFIED_ALCOHOL,
            StepType.MEET_CUSTOMER_INSTRUCTION_VARIANT,
            StepType.MOVE_ITEMS,
            StepType.ID_ALREADY_VERIFIED,
            StepType.SCAN_ITEMS_BAGS,
            StepType.GATHER_ITEMS -> {
                // These types have no special flow; the step and the index given at construction
                // go straight to InstructStepNext.
                eventConsumer(Event.InstructStepNext(step, index))
            }

            StepType.ATTESTATION -> {
                eventConsumer(Event.AttestationConfirmed())
            }

            StepType.RETURNS -> {
                // InitiateReturns is referenced as is, unlike the other events, which are
                // constructed here.
                eventConsumer(Event.InitiateReturns)
            }

            StepType.SCAN_PACKAGES -> {
                eventConsumer(Event.ScanPackagesClick())
            }

            else -> {}
        }
    }
}
