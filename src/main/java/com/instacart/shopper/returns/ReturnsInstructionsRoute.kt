package com.instacart.shopper.returns

import com.instacart.shopper.navigation.Route

/**
 * The batch id is passed as its decimal string in the route dimensions.
 */
data class ReturnsInstructionsRoute(
    val batchId: Long
) : Route(
    feature = "returns",
    screen = "return_instructions",
    dimensions = listOf(
        Pair("batch_id", batchId.toString())
    ),
)
