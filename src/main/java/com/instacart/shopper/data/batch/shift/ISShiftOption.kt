package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Zone, role type and warehouse location of a shift option.
 */
@JsonClass(generateAdapter = true)
data class ISShiftOption(
  @Json(name = "zone_id")
  val zoneId: Long,
  @Json(name = "role_type")
  val roleType: String,
  @Json(name = "warehouse_location_id")
  var warehouseLocationId: Long = 0L)  : Serializable
