/*
 * Turns a deeplink tapped on a card from a polled checkout process into an OnDeeplinkClick event
 * for the view model.
 */
package com.instacart.shopper.checkout.payment.bypass

internal class PollProcessDeeplinkHandler(
    private val vm: CheckoutPaymentBypassVM,
) : (String) -> Unit {
    override fun invoke(deeplink: String) {
        vm.processInput(
            event = CheckoutPaymentBypassEvent.OnDeeplinkClick(deeplink = deeplink),
        )
    }
}
