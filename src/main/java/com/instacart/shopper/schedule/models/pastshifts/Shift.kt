/*
 * Describes one shift as start and end strings plus its warehouse location, with snake_case JSON
 * names.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shift(
    @Json(name = "starts_at")
    val startsAt: String,
    @Json(name = "ends_at")
    val endsAt: String,
    @Json(name = "warehouse_location")
    val warehouseLocation: WarehouseLocation
)
