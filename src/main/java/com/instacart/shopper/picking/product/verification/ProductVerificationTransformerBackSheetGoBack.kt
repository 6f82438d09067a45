/*
 * Adapts an event consumer into a no-argument callback that emits GoBack on every invocation.
 */
package com.instacart.shopper.picking.product.verification

internal class ProductVerificationTransformerBackSheetGoBack(
    private val eventConsumer: (ProductVerificationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(ProductVerificationEvent.GoBack)
    }
}
