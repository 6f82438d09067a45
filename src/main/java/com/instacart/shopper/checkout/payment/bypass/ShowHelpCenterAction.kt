package com.instacart.shopper.checkout.payment.bypass

/**
 * Stateless handler forwarding ShowHelpCenter to the transformer's event consumer on every invoke.
 */
class ShowHelpCenterAction(
    private val transformer: StateTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer.invoke(CheckoutPaymentBypassEvent.ShowHelpCenter)
    }
}
