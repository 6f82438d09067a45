/*
 * Immutable record tying a batch id to a warehouse location id and creation time.
 */
package com.instacart.shopper.data.batch.locationcheck

import java.util.Date

data class BatchShoppingLocationCheck(
    val id: Long,
    val batchId: Long,
    val warehouseLocationId: Long,
    val createdAt: Date
)
