/*
 * Two effects: AddExpiration, which carries nothing, and Error, which wraps a possibly null
 * Throwable.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.instacart.shopper.mvi.MviEffect

sealed class ExpiryConfirmationEffect : MviEffect() {
    class AddExpiration: ExpiryConfirmationEffect()
    data class Error(val error: Throwable?): ExpiryConfirmationEffect()
}
