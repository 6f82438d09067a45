/*
 * Sealed effect hierarchy for the dispute confirmation screen, declaring FinishActivityEffect.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import com.instacart.shopper.mvi.MviEffect

sealed class DisputeConfirmationEffect : MviEffect() {
    class FinishActivityEffect : DisputeConfirmationEffect()
}
