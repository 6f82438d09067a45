/*
 * No-argument callback that sends the view model a dismiss-error input event.
 */
package com.instacart.shopper.checkout.payment.bypass

class DismissErrorAction(
    private val vm: CheckoutPaymentBypassVM
) : () -> Unit {
    override fun invoke() {
        vm.processInput(CheckoutPaymentBypassEvent.DismissError)
    }
}
