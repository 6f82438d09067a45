package com.instacart.shopper.picking.product.verification

/**
 * Callback that sends ModalSheet with no sheet on every invocation.
 */
internal class ProductVerificationTransformerBackSheetModal(
    private val eventConsumer: (ProductVerificationEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(ProductVerificationEvent.ModalSheet())
    }
}
