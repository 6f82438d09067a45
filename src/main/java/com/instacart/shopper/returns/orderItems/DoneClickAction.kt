/*
 * Click handler that sends a fresh Event.Done to the consumer on every invocation.
 */
package com.instacart.shopper.returns.orderItems

internal class DoneClickAction(
    private val eventConsumer: (Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer.invoke(Event.Done())
    }
}
