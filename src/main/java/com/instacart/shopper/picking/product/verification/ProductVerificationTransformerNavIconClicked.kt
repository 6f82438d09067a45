/*
 * Adapts an event consumer into a no-argument callback that emits NavIconClicked each time it
 * runs.
 */
package com.instacart.shopper.picking.product.verification

internal class ProductVerificationTransformerNavIconClicked(
    private val eventConsumer: (ProductVerificationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(ProductVerificationEvent.NavIconClicked)
    }
}
