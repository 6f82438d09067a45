/*
 * MVI results for this screen: loaded content, a ReplaceThis effect to deliver, or an error whose
 * throwable may be null.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.mvi.MviResult

sealed class EnterCartPositionResult : MviResult() {
    data class ScreenLoad(val content: UiState.Content) : EnterCartPositionResult()
    data class Effect(val effect: EnterCartPositionEffect.ReplaceThis) : EnterCartPositionResult()
    data class Error(val throwable: Throwable?) : EnterCartPositionResult()
}
