/*
 * Immutable record of one offline session: its delivery, batch and warehouse identifiers, a
 * duration and a sync status.
 */
package com.instacart.shopper.data.offlinetracking

data class OfflineSession(
    val orderDeliveryId: Long,
    val duration: Int,
    val warehouseId: Long,
    val warehouseLocationId: Long,
    val warehouseName: String,
    val batchId: Long,
    val status: OfflineSessionStatus
)
