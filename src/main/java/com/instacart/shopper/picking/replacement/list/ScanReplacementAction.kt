/*
 * Button callback that sends a newly built ScanReplacementTap event to the consumer on every call.
 */
package com.instacart.shopper.picking.replacement.list

internal class ScanReplacementAction(
    private val eventConsumer: (ReplacementListEvent) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        eventConsumer(ReplacementListEvent.ScanReplacementTap())
    }
}
