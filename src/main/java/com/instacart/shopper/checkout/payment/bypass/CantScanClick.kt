/*
 * Click callback that sends CantScanPressed with the model's fallback sheet, which the mapper
 * leaves null when the response has none.
 */
package com.instacart.shopper.checkout.payment.bypass

class CantScanClick(
    private val transformer: StateTransformerImpl,
    private val model: CheckoutPaymentBypassServiceModel
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer.invoke(CheckoutPaymentBypassEvent.CantScanPressed(model.fallbackSheet))
    }
}
