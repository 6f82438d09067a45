/*
 * A no-argument callback that sends a StartOrderRetrieval event with the delivery id of the order
 * captured at construction.
 */
package com.instacart.shopper.runner.order.retrieval

internal class StartOrderRetrievalCallback(
    private val impl: StateTransformerImpl,
    private val order: RunnerOrderRetrievalServiceModel.Order
) : () -> Unit {
    override fun invoke() {
        impl.eventConsumer(RunnerOrderRetrievalEvent.StartOrderRetrieval(deliveryId = order.orderDeliveryId))
    }
}
