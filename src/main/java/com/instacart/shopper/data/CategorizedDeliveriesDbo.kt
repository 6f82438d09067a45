/*
 * Holds one stored row: an id, a list of categorized deliveries and a creation date, with a
 * readable multi-line toString.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import java.util.Date

data class CategorizedDeliveriesDbo(
    val id: Long,
    val categorized_deliveries: List<CategorizedDeliveries>,
    val created_at: Date
) {
    override fun toString(): String = """
  |CategorizedDeliveriesDbo [
  |  id: $id
  |  categorized_deliveries: $categorized_deliveries
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * Only the list and date columns need adapters; the id maps straight to a Long column.
     */
    class Adapter(
        val categorized_deliveriesAdapter: ISListSqlDelightAdapter<CategorizedDeliveries, List<CategorizedDeliveries>>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
