/*
 * Pairs an accepted delivery's id with the time it was assigned.
 */
package com.instacart.shopper.virtual.batches.repo

import java.util.Date

internal data class ISAcceptedDelivery(
    val id: Long,
    val assignedAt: Date
)
