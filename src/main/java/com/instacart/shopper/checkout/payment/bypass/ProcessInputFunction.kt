package com.instacart.shopper.checkout.payment.bypass

class ProcessInputFunction(
    private val vm: CheckoutPaymentBypassVM,
) : Function1<CheckoutPaymentBypassEvent, Unit> {
    /**
     * Forwards the event unchanged to the view model's input handling.
     */
    override fun invoke(event: CheckoutPaymentBypassEvent) {
        vm.processInput(event)
    }
}
