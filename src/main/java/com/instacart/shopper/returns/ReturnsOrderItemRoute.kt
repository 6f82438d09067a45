package com.instacart.shopper.returns

import com.instacart.shopper.navigation.Route

/**
 * The batch id is passed as its decimal string in the route dimensions.
 */
data class ReturnsOrderItemRoute(
    val batchId: Long
) : Route(
    feature = "returns",
    screen = "order_items",
    dimensions = listOf(
        Pair("batch_id", batchId.toString())
    ),
)
