/*
 * No-argument callback that sends the view model a footer-button-pressed input event.
 */
package com.instacart.shopper.checkout.payment.bypass

class FooterButtonPressedAction(
    private val vm: CheckoutPaymentBypassVM
) : () -> Unit {
    override fun invoke() {
        vm.processInput(CheckoutPaymentBypassEvent.FooterButtonPressed)
    }
}
