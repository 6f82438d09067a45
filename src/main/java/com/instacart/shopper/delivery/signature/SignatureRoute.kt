/*
 * Describes the route to the delivery/signature path, passing the batch and delivery ids, and
 * optionally a screen key, as query parameters.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState

/**
 * A null screen yields a null pair that filterNotNull drops, so batchId 5 and deliveryId 9 give
 * just batch_id=5 and order_delivery_id=9.
 */
data class SignatureRoute(
    val batchId: Long,
    val deliveryId: Long,
    val screen: OmegaState.Screen?
) : Route(
    path = "delivery",
    subPath = "signature",
    queryParams = arrayOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        screen?.let { "screen_key" to it.key },
    )
        .filterNotNull()
)
