/*
 * Turns any error from the screen load chain into a result carrying an Error effect;
 * ScreenLoadMapper passes it to onErrorReturn.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Function

internal object ScreenLoadErrorMapper: Function<Throwable, ReceiptCheckResult.Effect> {
    override fun apply(it: Throwable): ReceiptCheckResult.Effect {
        return ReceiptCheckResult.Effect(
            effect = ReceiptCheckEffect.Error(it)
        )
    }
}
