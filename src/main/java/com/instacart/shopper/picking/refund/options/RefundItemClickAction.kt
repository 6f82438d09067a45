/*
 * Wraps an event sink so that each invocation emits one RefundItemClick event.
 */
package com.instacart.shopper.picking.refund.options

internal class RefundItemClickAction(
    private val events: (RefundOptionsEvent) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        events(RefundOptionsEvent.RefundItemClick)
    }
}
