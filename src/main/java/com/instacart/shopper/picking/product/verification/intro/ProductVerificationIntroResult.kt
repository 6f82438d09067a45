/*
 * Results the intro view model produces from events: a whole new state on load, a navigation
 * effect to emit, or a possibly null error.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.mvi.MviResult

sealed class ProductVerificationIntroResult : MviResult() {
    data class ScreenLoad(val state: ProductVerificationIntroState) : ProductVerificationIntroResult()
    data class Effect(val effect: ProductVerificationIntroEffect.Navigate) : ProductVerificationIntroResult()
    data class Error(val throwable: Throwable?) : ProductVerificationIntroResult()
}
