package com.instacart.shopper.runner.order.handoff

interface RunnerOrderHandoffStateTransformer {

  interface Factory {
    /**
     * Each created transformer sends the events its specs emit to this consumer.
     */
    fun create(eventConsumer: (RunnerOrderHandoffEvent) -> Unit): StateTransformerImpl
  }
}
