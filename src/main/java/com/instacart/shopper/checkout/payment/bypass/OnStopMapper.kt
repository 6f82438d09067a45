/*
 * Maps every OnStop event, whatever its content, to an Effect result that asks the screen to
 * resume normal brightness.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.functions.Function

object OnStopMapper : Function< CheckoutPaymentBypassEvent.OnStop, CheckoutPaymentBypassResult> {
    override fun apply(t: CheckoutPaymentBypassEvent.OnStop): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.Effect(
            effect = CheckoutPaymentBypassEffect.ResumeNormalBrightness,
        )

}
