/*
 * Turns one cursor row into a caller's result. It reads the eight columns by position and passes
 * them to an eight-argument mapper, decoding status through the adapter reached via the impl's
 * database.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.squareup.sqldelight.db.SqlCursor

private class SelectByOrderDeliveryIdCursorMapper<out T : Any>(private val mapper: (
  order_delivery_id: Long,
  batch_id: Long,
  duration: Int,
  warehouse_id: Long,
  warehouse_location_id: Long,
  warehouse_name: String,
  status: OfflineSessionStatus,
  created_at: Long
) -> T,
  private val `impl`: OfflineSessionDboQueriesImpl) : (SqlCursor) -> T {
  /**
   * Columns are read in SELECT * order. Any NULL column makes !! throw, and duration is narrowed
   * from Long to Int.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getLong(2)!!.toInt(),
    cursor.getLong(3)!!,
    cursor.getLong(4)!!,
    cursor.getString(5)!!,
    impl.database.OfflineSessionDboAdapter.statusAdapter.decode(cursor.getString(6)!!),
    cursor.getLong(7)!!
  )
}
