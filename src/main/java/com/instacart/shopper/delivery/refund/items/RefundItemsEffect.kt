/*
 * One-off effects for the refund-items flow; its only case signals confirmed instructions.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.shopper.mvi.MviEffect

sealed class RefundItemsEffect : MviEffect() {
    class InstructionsConfirmed : RefundItemsEffect()
}
