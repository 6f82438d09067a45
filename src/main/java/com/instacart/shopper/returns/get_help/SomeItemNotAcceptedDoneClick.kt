/*
 * Zero-argument callback that emits the same Done event as ContactCareDoneClick on each call.
 */
package com.instacart.shopper.returns.get_help

internal class SomeItemNotAcceptedDoneClick(
    private val eventConsumer: (GetHelpEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(GetHelpEvent.Done())
    }
}
