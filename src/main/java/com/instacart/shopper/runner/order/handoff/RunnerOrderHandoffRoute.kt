package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.navigation.Route

/**
 * The batch id travels as a string under the batch_id key.
 */
data class RunnerOrderHandoffRoute(val batchId: Long) :
    Route(
        module = "runner",
        path = "order_handoff",
        params = mapOf("batch_id" to batchId.toString()),
    )
