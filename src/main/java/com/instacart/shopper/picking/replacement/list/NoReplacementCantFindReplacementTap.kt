/*
 * Turns a no-argument tap into a new CantFindReplacementTap event and sends it to the given
 * consumer.
 */
package com.instacart.shopper.picking.replacement.list

private class NoReplacementCantFindReplacementTap(
    private val eventConsumer: (ReplacementListEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        eventConsumer(ReplacementListEvent.CantFindReplacementTap())
    }
}
