/*
 * Callback that sends the BarcodeLoaded event through the state transformer's event consumer when
 * invoked.
 */
package com.instacart.shopper.checkout.payment.bypass

class BarcodeLoadedAction(
    private val transformer: StateTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer.invoke(CheckoutPaymentBypassEvent.BarcodeLoaded)
    }
}
