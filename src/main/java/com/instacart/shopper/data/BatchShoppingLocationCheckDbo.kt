/*
 * Records that a batch was checked at a warehouse location and stores a Date creation time through
 * its date adapter.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

data class BatchShoppingLocationCheckDbo(
    val id: Long,
    val batch_id: Long,
    val warehouse_location_id: Long,
    val created_at: Date
) {
    override fun toString(): String = """
  |BatchShoppingLocationCheckDbo [
  |  id: $id
  |  batch_id: $batch_id
  |  warehouse_location_id: $warehouse_location_id
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * created_at is the only column that needs conversion.
     */
    class Adapter(
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
