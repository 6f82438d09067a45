/*
 * Input events of the refund-items screen; none carries data, and as plain classes they compare by
 * identity.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.shopper.mvi.MviEvent

sealed class RefundItemsEvent : MviEvent() {
    class ScreenLoad : RefundItemsEvent()
    class InstructionConfirmation : RefundItemsEvent()
    class RefundItemsClicked : RefundItemsEvent()
    class UpdateCertifiedState : RefundItemsEvent()
}
