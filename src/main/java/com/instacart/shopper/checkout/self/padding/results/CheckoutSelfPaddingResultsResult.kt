/*
 * Defines the outcomes that update screen state: loading, loaded service data, an error, or a
 * wrapped redirect effect.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.shopper.mvi.MviResult

sealed class CheckoutSelfPaddingResultsResult : MviResult() {
    class Loading : CheckoutSelfPaddingResultsResult()

    data class ScreenLoad(val data: CheckoutSelfPaddingResultsServiceModel) : CheckoutSelfPaddingResultsResult()

    /**
     * throwable is nullable, so an error may carry no cause.
     */
    data class Error(val throwable: Throwable?) : CheckoutSelfPaddingResultsResult()

    data class EffectResult(val effect: CheckoutSelfPaddingResultsEffect.Redirect) : CheckoutSelfPaddingResultsResult()
}
