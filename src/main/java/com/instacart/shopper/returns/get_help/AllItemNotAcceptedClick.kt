/*
 * Zero-argument callback that sends an ItemStillNotAccepted event to the injected consumer on each
 * invocation.
 */
package com.instacart.shopper.returns.get_help

internal class AllItemNotAcceptedClick(
    private val eventConsumer: (GetHelpEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(GetHelpEvent.ItemStillNotAccepted())
    }
}
