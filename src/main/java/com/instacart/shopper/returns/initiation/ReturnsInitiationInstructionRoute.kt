/*
 * Route to the returns instruction screen, passing the batch and delivery ids as decimal strings
 * in the query.
 */
package com.instacart.shopper.returns.initiation

import com.instacart.shopper.navigation.Route

data class ReturnsInitiationInstructionRoute(
    val batchId: Long,
    val deliveryId: Long
) : Route(
    path = "returns_initiation/instruction",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
    )
)
