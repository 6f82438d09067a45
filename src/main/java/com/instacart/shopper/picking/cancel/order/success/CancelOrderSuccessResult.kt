/*
 * Outcomes of processing events: either the loaded screen content, or an error whose throwable may
 * be null.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.mvi.MviResult

sealed class CancelOrderSuccessResult : MviResult() {
    data class ScreenLoad(
        val content: CancelOrderSuccessContent
    ) : CancelOrderSuccessResult()

    data class Error(val throwable: Throwable?) : CancelOrderSuccessResult()
}
