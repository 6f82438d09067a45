package com.instacart.shopper.runner.order.handoff

interface RunnerOrderHandoffStateTransformer {

  interface Factory {
    /**
     * Each created transformer gets this onForceRefresh callback; its argument is untyped.
     */
    fun create(onForceRefresh: (Any?) -> Unit): StateTransformerImpl
  }
}
