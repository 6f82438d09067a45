/*
 * Callback that sends the BarcodeFailed event through the state transformer's event consumer when
 * invoked.
 */
package com.instacart.shopper.checkout.payment.bypass

class BarcodeFailedAction(
    private val transformer: StateTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer.invoke(CheckoutPaymentBypassEvent.BarcodeFailed)
    }
}
