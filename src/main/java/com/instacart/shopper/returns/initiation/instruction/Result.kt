/*
 * Outcomes of the instruction screen's logic: loaded content, an error with an optional throwable,
 * or a wrapped navigation effect.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
    data class ScreenLoad(
        val content: Content
    ) : Result()

    data class Error(
        val throwable: Throwable?
    ) : Result()

    /**
     * The full name is needed because this nested Effect hides the top-level Effect class.
     */
    data class Effect(
        val effect: com.instacart.shopper.returns.initiation.instruction.Effect.Navigate
    ) : Result()
}
