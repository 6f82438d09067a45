package com.instacart.shopper.runner.order.retrieval

interface RunnerOrderRetrievalStateTransformer {
    fun interface Factory {
        /**
         * Each created transformer sends the events its specs emit to this consumer.
         */
        fun create(eventConsumer: (RunnerOrderRetrievalEvent) -> Unit): StateTransformerImpl
    }
}
