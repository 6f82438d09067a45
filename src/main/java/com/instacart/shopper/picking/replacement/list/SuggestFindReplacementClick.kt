/*
 * Wraps the event consumer as a no-argument click handler that sends a new FindReplacementClick.
 */
package com.instacart.shopper.picking.replacement.list

class SuggestFindReplacementClick(
    private val eventConsumer: (ReplacementListEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(ReplacementListEvent.FindReplacementClick())
    }
}
