/*
 * Wraps a clicked deeplink in a Navigate effect to Route.DeepLink; the stateless singleton reads
 * no view state.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.navigation.Route

object DeeplinkClickMapper : io.reactivex.rxjava3.functions.Function<CheckoutPaymentBypassEvent.OnDeeplinkClick, CheckoutPaymentBypassResult> {

    override fun apply(t: CheckoutPaymentBypassEvent.OnDeeplinkClick): CheckoutPaymentBypassResult =
        CheckoutPaymentBypassResult.Effect(CheckoutPaymentBypassEffect.Navigate(Route.DeepLink(t.deeplink)))
}
