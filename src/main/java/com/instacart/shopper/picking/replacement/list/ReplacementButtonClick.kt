/*
 * Click handler bound to one prebuilt event, which it forwards unchanged to the consumer on every
 * call.
 */
package com.instacart.shopper.picking.replacement.list

internal class ReplacementButtonClick(
    private val eventConsumer: (ReplacementListEvent) -> Unit,
    private val event: ReplacementListEvent,
) : () -> Unit {
    override fun invoke() = eventConsumer(event)
}
