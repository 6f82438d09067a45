/*
 * One-shot effects sent from the view model; Finish makes the activity close.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.shopper.mvi.MviEffect

sealed class ScanFeedbackEffect : MviEffect() {
    class Finish : ScanFeedbackEffect()
}
