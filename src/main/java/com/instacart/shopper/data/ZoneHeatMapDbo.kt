package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

/**
 * One stored zone heat map row; zone and heatmap hold the server's text as received.
 */
data class ZoneHeatMapDbo(
  val zone_id: Long,
  val zone: String,
  val heatmap: String,
  val updated_at: Date,
  val created_at: Date
) {
  override fun toString(): String = """
  |ZoneHeatMapDbo [
  |  zone_id: $zone_id
  |  zone: $zone
  |  heatmap: $heatmap
  |  updated_at: $updated_at
  |  created_at: $created_at
  |]
  """.trimMargin()

  class Adapter(
    val updated_atAdapter: ISEpochToDateSqlDelightAdapter,
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
  )
}
