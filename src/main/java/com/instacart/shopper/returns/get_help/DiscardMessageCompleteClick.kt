/*
 * Zero-argument callback that reports a CompleteReturn event to the consumer when invoked.
 */
package com.instacart.shopper.returns.get_help

internal class DiscardMessageCompleteClick(
    private val eventConsumer: (GetHelpEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(GetHelpEvent.CompleteReturn())
    }
}
