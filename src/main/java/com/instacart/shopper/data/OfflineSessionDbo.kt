/*
 * Holds one offline session row that ties an order delivery and batch to a warehouse location,
 * with a duration, a status and a creation time. Only status has a custom type, so the nested
 * Adapter carries just its converter.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus

data class OfflineSessionDbo(
    val order_delivery_id: Long,
    val batch_id: Long,
    val duration: Int,
    val warehouse_id: Long,
    val warehouse_location_id: Long,
    val warehouse_name: String,
    val status: OfflineSessionStatus,
    val created_at: Long
) {
    override fun toString(): String = """
    |OfflineSessionDbo [
    |  order_delivery_id: $order_delivery_id
    |  batch_id: $batch_id
    |  duration: $duration
    |  warehouse_id: $warehouse_id
    |  warehouse_location_id: $warehouse_location_id
    |  warehouse_name: $warehouse_name
    |  status: $status
    |  created_at: $created_at
    |]
    """.trimMargin()

    class Adapter(
        val statusAdapter: ISCustomSqlDelightAdapter<OfflineSessionStatus>
    )
}
