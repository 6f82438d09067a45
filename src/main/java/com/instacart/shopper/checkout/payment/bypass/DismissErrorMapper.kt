/*
 * Maps every dismiss event to CheckoutPaymentBypassResult.Error with a null argument, ignoring the
 * event's contents.
 */
package com.instacart.shopper.checkout.payment.bypass

object DismissErrorMapper : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.DismissError, CheckoutPaymentBypassResult> {

    override fun apply(t: CheckoutPaymentBypassEvent.DismissError): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.Error(null)
}
