/*
 * Passes a state only when its footer button is enabled; missing content or a missing button
 * counts as disabled.
 */
package com.instacart.shopper.checkout.payment.bypass

object FooterButtonEnabledPredicate : io.reactivex.rxjava3.functions.Predicate<CheckoutPaymentBypassState> {

    override fun test(t: CheckoutPaymentBypassState): Boolean =
        t.contentState?.footerButton?.enabled ?: false
}
