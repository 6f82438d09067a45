/*
 * Provides a single shared no-argument callback whose invocation does nothing.
 */
package com.instacart.shopper.picking.product.verification

internal object ProductVerificationTransformerBackSheetNoOp : () -> Unit {
    override fun invoke() {
        // NoOp.
    }
}
