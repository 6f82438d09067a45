/*
 * Completion-screen results: a whole replacement state when the screen loads, or an error holding
 * a throwable that may be null.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.mvi.MviResult

sealed class BypassCheckoutCompletionResult : MviResult() {
    data class ScreenLoad(val state: BypassCheckoutCompletionState) : BypassCheckoutCompletionResult()
    data class Error(val throwable: Throwable?) : BypassCheckoutCompletionResult()
}
