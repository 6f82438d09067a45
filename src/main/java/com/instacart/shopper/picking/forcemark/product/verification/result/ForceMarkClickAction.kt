/*
 * Forwards each click to the consumer as a new ForceMarkClicked event, so it can serve as any
 * no-argument callback.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

internal class ForceMarkClickAction(
    private val eventConsumer: (ForcemarkVerificationResultEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(ForcemarkVerificationResultEvent.ForceMarkClicked())
    }
}
