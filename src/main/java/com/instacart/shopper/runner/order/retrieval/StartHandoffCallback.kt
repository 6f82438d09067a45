/*
 * Turns a string callback into a StartHandoff event sent through the shared event consumer,
 * ignoring the string.
 */
package com.instacart.shopper.runner.order.retrieval

internal class StartHandoffCallback(
    private val impl: StateTransformerImpl
) : (String) -> Unit {
    override fun invoke(value: String) {
        impl.eventConsumer(RunnerOrderRetrievalEvent.StartHandoff)
    }
}
