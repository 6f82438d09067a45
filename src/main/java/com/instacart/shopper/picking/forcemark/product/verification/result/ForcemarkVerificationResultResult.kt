/*
 * Defines the outcomes the screen's logic produces: loaded content, a wrapped effect, or an error.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.mvi.MviResult

sealed class ForcemarkVerificationResultResult : MviResult() {
    data class ScreenLoad(
        val content: Content
    ) : ForcemarkVerificationResultResult()

    data class Effect(
        val effect: ForcemarkVerificationResultEffect
    ) : ForcemarkVerificationResultResult()

    /**
     * throwable is nullable, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : ForcemarkVerificationResultResult()
}
