/*
 * Defines the closed set of MVI results for the handoff verification screen. ScreenLoad carries
 * the delivery, steps, Rx acknowledgements and flags. The others carry a refreshed delivery, a
 * one-off effect, a loading failure, or advanced steps with their delivery.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.pharma.rx.OrdersAndAcknowledgements

sealed class HandoffVerificationResult : MviResult() {
    /**
     * Steps arrive here as a mutable ArrayList, while InstructStepNext takes a read-only List.
     */
    data class ScreenLoad(
        val delivery: ISOrderDelivery,
        val isAdminOrDeveloper: Boolean,
        val steps: ArrayList<HandoffVerificationStep>,
        val ordersAndAcknowledgements: OrdersAndAcknowledgements?,
        val isSeattleZone: Boolean,
    ) : HandoffVerificationResult()

    data class DeliveryUpdate(val delivery: ISOrderDelivery) : HandoffVerificationResult()
    data class Effect(val effect: HandoffVerificationEffect) : HandoffVerificationResult()
    data class LoadingError(val throwable: Throwable) : HandoffVerificationResult()

    data class InstructStepNext(
        val steps: List<HandoffVerificationStep>,
        val delivery: ISOrderDelivery,
    ) : HandoffVerificationResult()
}
