/*
 * Forwards each click to the consumer as a new ScanDifferentItemClicked event, so it can serve as
 * any no-argument callback.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

internal class ScanDifferentItemClickAction(
    private val eventConsumer: (ForcemarkVerificationResultEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(ForcemarkVerificationResultEvent.ScanDifferentItemClicked())
    }
}
