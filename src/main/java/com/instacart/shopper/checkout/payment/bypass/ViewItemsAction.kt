package com.instacart.shopper.checkout.payment.bypass

/**
 * Stateless handler forwarding ViewItems to the transformer's event consumer on every invoke.
 */
class ViewItemsAction(
    private val transformer: StateTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer.invoke(CheckoutPaymentBypassEvent.ViewItems)
    }
}
