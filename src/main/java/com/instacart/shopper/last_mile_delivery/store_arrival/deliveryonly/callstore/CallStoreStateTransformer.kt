package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

class CallStoreStateTransformer

/**
 * Each invocation sends a new event instance, so the wrapper can be stored as a plain () -> Unit.
 */
private class StartCallAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.StartCall())
}

private class AssociateArrivedAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.AssociateArrived())
}

/**
 * Sends the same DismissCallingSheet event as SheetDismissAction.
 */
private class SheetDismissCallback(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.DismissCallingSheet())
}

private class SheetDismissAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.DismissCallingSheet())
}
