/*
 * Click handler that builds a new DismissErrorAlert event and sends it to the consumer on each
 * call.
 */
package com.instacart.shopper.picking.replacement.list

internal class DismissErrorAlertClick(
    private val eventConsumer: (ReplacementListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(ReplacementListEvent.DismissErrorAlert())
    }
}
