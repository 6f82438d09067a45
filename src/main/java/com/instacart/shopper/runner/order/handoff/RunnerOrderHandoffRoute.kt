/*
 * Routes to runner/order_handoff with the batch id as a string query parameter, so batchId 42
 * gives batch_id "42".
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.navigation.Route

data class RunnerOrderHandoffRoute(val batchId: Long) :
    Route(
        path = "runner",
        subPath = "order_handoff",
        queryParams = listOf("batch_id" to batchId.toString()),
    )
