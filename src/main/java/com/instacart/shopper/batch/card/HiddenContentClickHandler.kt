/*
 * A no-argument callback that forwards the hidden-content spec's own event to the sink.
 */
package com.instacart.shopper.batch.card

internal class HiddenContentClickHandler(
    private val events: (BatchCardEvent) -> Unit,
    private val spec: HiddenContentSpec,
) : () -> Unit {
    override fun invoke() {
        events(spec.event)
    }
}
