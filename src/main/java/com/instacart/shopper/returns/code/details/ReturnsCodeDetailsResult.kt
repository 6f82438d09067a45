/*
 * Defines the outcomes mapped from events: loaded details to fold into state, or a navigation
 * effect to emit.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.shopper.mvi.MviResult

sealed class ReturnsCodeDetailsResult : MviResult() {
    data class ScreenLoad(val details: ReturnsCodeDetailsImmutable) : ReturnsCodeDetailsResult()
    data class Effect(val effect: ReturnsCodeDetailsEffect.Navigate) : ReturnsCodeDetailsResult()
}
