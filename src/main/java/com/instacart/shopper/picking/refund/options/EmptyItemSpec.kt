/*
 * A no-op zero-argument function object, for any slot that expects a "() -> Unit" callback.
 */
package com.instacart.shopper.picking.refund.options

internal object EmptyItemSpec : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
