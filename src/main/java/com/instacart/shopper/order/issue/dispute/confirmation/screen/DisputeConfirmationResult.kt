/*
 * Defines this screen's MVI results; the only result requests finishing the activity.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import com.instacart.shopper.mvi.MviResult

sealed class DisputeConfirmationResult : MviResult() {
    class FinishActivityResult : DisputeConfirmationResult()
}
