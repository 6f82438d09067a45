/*
 * Describes the handoff/verification route. Batch and delivery IDs are always sent as query
 * parameters, and screen_key only when omegaScreenKey is non-null, because filterNotNull drops the
 * null pair.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.navigation.Route

data class HandoffVerificationRoute(
    val batchId: Long,
    val deliveryId: Long,
    val omegaScreenKey: String?,
) : Route(
    path = "handoff",
    subPath = "verification",
    queryParams = arrayOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        omegaScreenKey?.let { "screen_key" to it },
    ).filterNotNull(),
)
