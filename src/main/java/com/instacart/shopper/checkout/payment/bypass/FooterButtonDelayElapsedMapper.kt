/*
 * Turns every footer button delay-elapsed event into the data-free FooterButtonDelayElapsed result
 * object.
 */
package com.instacart.shopper.checkout.payment.bypass

object FooterButtonDelayElapsedMapper : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.FooterButtonDelayElapsed, CheckoutPaymentBypassResult> {

    override fun apply(t: CheckoutPaymentBypassEvent.FooterButtonDelayElapsed): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.FooterButtonDelayElapsed
}
