/*
 * Route whose `batch_id` query value is the id as text, e.g. 42 gives "42".
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.shopper.navigation.Route

data class ReturnToHubRoute(
    val batchId: Long
) : Route(
    path = "ReturnToHub",
    queryParams = listOf("batch_id" to "$batchId")
)
