/*
 * Zero-argument callback that forwards a Done event to the consumer whenever invoked.
 */
package com.instacart.shopper.returns.get_help

internal class ContactCareDoneClick(
    private val eventConsumer: (GetHelpEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(GetHelpEvent.Done())
    }
}
