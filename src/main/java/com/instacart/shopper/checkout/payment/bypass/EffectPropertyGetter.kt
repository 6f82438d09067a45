/*
 * Pulls the effect out of an effect result, for use as a mapping function.
 */
package com.instacart.shopper.checkout.payment.bypass

object EffectPropertyGetter : Function1<CheckoutPaymentBypassResult.Effect, CheckoutPaymentBypassEffect> {
    override fun invoke(result: CheckoutPaymentBypassResult.Effect): CheckoutPaymentBypassEffect {
        return result.effect
    }
}
