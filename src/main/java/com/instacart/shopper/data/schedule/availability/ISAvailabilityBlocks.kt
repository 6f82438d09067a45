/*
 * Holds a list of availability blocks, a list of zone ids and a date string as one serializable
 * value mapped to JSON.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISAvailabilityBlocks(
    @Json(name = "blocks") val blocks: List<BlockWrapper>,
    @Json(name = "zone_ids") val zoneIds: List<Long>,
    @Json(name = "date") val date: String
) : Serializable
