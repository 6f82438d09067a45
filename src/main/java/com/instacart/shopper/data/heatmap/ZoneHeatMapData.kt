/*
 * Holds a zone and its heat map as raw JSON strings, and parses the zone id and a zone JSONObject
 * from the zone string.
 */
package com.instacart.shopper.data.heatmap

import com.instacart.shopper.moshi.adapter.RawJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class ZoneHeatMapData (
    @Json(name="zone") @RawJson val zone: String,
    @Json(name="heatmap") @RawJson val heatmap: String,
    val updatedAt: Date = Date(),
    val zoneId: Long = if (zone.isEmpty()) 0 else JSONObject(zone).getLong("id")
){
    val zoneJson: JSONObject = if (zone.isEmpty()) JSONObject() else JSONObject(zone)
}
