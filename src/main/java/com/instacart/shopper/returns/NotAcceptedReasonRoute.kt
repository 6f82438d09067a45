package com.instacart.shopper.returns

import com.instacart.shopper.navigation.Route

/**
 * The batch id is passed as its decimal string in the route dimensions.
 */
data class NotAcceptedReasonRoute(
    val batchId: Long,
) : Route(
    feature = "returns",
    screen = "not_accepted_reason",
    dimensions = listOf(
        Pair("batch_id", batchId.toString()),
    ),
)
