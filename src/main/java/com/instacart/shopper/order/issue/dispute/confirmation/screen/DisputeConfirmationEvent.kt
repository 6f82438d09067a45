/*
 * Events for the dispute confirmation screen; the scaffold's button sends FinishActivityEvent.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import com.instacart.shopper.mvi.MviEvent

sealed class DisputeConfirmationEvent : MviEvent() {
    class FinishActivityEvent : DisputeConfirmationEvent()
}
