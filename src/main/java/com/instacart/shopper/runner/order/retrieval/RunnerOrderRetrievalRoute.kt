/*
 * Route to runner/order_retrieval that carries batchId as the batch_id query parameter.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.navigation.Route

data class RunnerOrderRetrievalRoute(
    val batchId: Long
): Route(
    path = "runner",
    subPath = "order_retrieval",
    queryParams = listOf("batch_id" to batchId.toString())
)
