/*
 * Turns every force-continue event into the data-free ForceContinue result object, ignoring the
 * event's contents.
 */
package com.instacart.shopper.checkout.payment.bypass

object ForceContinueMapper : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.ForceContinue, CheckoutPaymentBypassResult> {

    override fun apply(t: CheckoutPaymentBypassEvent.ForceContinue): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.ForceContinue
}
