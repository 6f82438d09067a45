package com.instacart.shopper.checkout.interventions

import com.instacart.shopper.navigation.Route

/**
 * Route tokens carry batchId as its decimal string and omegaScreenKey unchanged.
 */
data class CheckoutInterventionsRoute(
    val batchId: Long,
    val omegaScreenKey: String
) : Route(
    feature = "checkout",
    packageName = "interventions/entry",
    tokens = listOf(
        "batch_id" to batchId.toString(),
        "screen_key" to omegaScreenKey
    )
)
