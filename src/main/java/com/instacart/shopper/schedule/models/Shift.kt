/*
 * Pairs a warehouse location with a shift's time blocks and cancellation details; all three are
 * non-null, so Moshi rejects a missing or null one.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.availability.TimeBlock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shift(
    @Json(name = "warehouse_location") val warehouseLocation: WarehouseLocation,
    @Json(name = "blocks") val blocks: List<TimeBlock>,
    @Json(name = "cancelation") val cancelation: ShiftCancellation
)
