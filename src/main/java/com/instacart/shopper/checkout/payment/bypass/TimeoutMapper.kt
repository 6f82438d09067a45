/*
 * Maps the timer's tick, whatever its value, to the Timeout result.
 */
package com.instacart.shopper.checkout.payment.bypass

object TimeoutMapper : io.reactivex.rxjava3.functions.Function<Long, CheckoutPaymentBypassResult> {
    override fun apply(t: Long): CheckoutPaymentBypassResult = CheckoutPaymentBypassResult.Timeout
}
