/*
 * Holds the outcomes the intro screen can produce: load data wrapped in ISLce, an effect to open
 * an order's details, a caught throwable, or removal of the alert.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class ReturnsCodeIntroResult : MviResult() {
    data class ScreenLoad(val returnsCodeData: ISLce<ReturnsCodeData>) : ReturnsCodeIntroResult()

    data class Effect(val effect: ReturnsCodeIntroEffect.OpenReturnsCodeDetails) : ReturnsCodeIntroResult()

    data class Error(val throwable: Throwable) : ReturnsCodeIntroResult()

    class RemoveAlert : ReturnsCodeIntroResult()
}
