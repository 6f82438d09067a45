package com.instacart.shopper.returns.decline

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviResult

/**
 * Sealed, so the reducer can match every result kind exhaustively.
 */
sealed class ReturnsDeclineResult : MviResult() {

    data class ScreenLoad(val content: Content) : ReturnsDeclineResult()

    data class Error(val throwable: Throwable?) : ReturnsDeclineResult()

    /**
     * A plain class with identity equality, so no two instances ever compare equal.
     */
    class ButtonLoading : ReturnsDeclineResult()

    data class Effect(val effect: ReturnsDeclineEffect.CloseScreen) : ReturnsDeclineResult()

    data class InputTextUpdated(val text: TextFieldValue) : ReturnsDeclineResult()

    data class TransitionToReviewState(val content: Content) : ReturnsDeclineResult()
}
