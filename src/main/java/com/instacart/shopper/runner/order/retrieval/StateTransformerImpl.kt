/*
 * Holds the ids transformer and the event consumer that the start callbacks send their events
 * through.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class StateTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val eventConsumer: (RunnerOrderRetrievalEvent) -> Unit
) : RunnerOrderRetrievalStateTransformer
