/*
 * Wraps each payment status, unchanged, in a payment-attempt update result.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.functions.Function

object PaymentStatusToResult : Function<PaymentStatus, CheckoutResult> {
    override fun apply(t: PaymentStatus): CheckoutResult = CheckoutResult.PaymentAttemptUpdate(t)
}
