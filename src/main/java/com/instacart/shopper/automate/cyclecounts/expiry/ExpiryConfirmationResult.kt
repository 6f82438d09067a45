/*
 * Result variants under MviResult: a loaded unit count, an effect to emit, or a replacement list
 * of expirations.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.instacart.shopper.mvi.MviResult

sealed class ExpiryConfirmationResult : MviResult() {

    data class Load(val units: Double) : ExpiryConfirmationResult()

    data class EffectResult(val effect: ExpiryConfirmationEffect) : ExpiryConfirmationResult()

    data class UpdateItems(val expirations: List<Expiration>) : ExpiryConfirmationResult()
}
