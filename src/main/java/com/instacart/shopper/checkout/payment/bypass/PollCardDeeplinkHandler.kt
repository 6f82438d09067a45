/*
 * Turns a deeplink tapped on a polled payment card into an OnDeeplinkClick event sent back to the
 * view model.
 */
package com.instacart.shopper.checkout.payment.bypass

internal class PollCardDeeplinkHandler(
    private val vm: CheckoutPaymentBypassVM,
) : (String) -> Unit {
    override fun invoke(deeplink: String) {
        vm.processInput(
            event = CheckoutPaymentBypassEvent.OnDeeplinkClick(deeplink = deeplink),
        )
    }
}
