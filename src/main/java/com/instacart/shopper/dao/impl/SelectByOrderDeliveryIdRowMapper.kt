/*
 * Adapts the eight row values to an OfflineSessionDbo by passing them straight to its constructor.
 * It is a stateless singleton, usable wherever an eight-argument row mapper is expected.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OfflineSessionDbo
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus

private object SelectByOrderDeliveryIdRowMapper : kotlin.jvm.functions.Function8<Long, Long, Int, Long, Long, String, OfflineSessionStatus, Long, OfflineSessionDbo> {
  /**
   * Parameters follow cursor column order, which matches the constructor's argument order.
   */
  override fun invoke(
    order_delivery_id: Long,
    batch_id: Long,
    duration: Int,
    warehouse_id: Long,
    warehouse_location_id: Long,
    warehouse_name: String,
    status: OfflineSessionStatus,
    created_at: Long
  ): OfflineSessionDbo = OfflineSessionDbo(
    order_delivery_id,
    batch_id,
    duration,
    warehouse_id,
    warehouse_location_id,
    warehouse_name,
    status,
    created_at
  )
}
