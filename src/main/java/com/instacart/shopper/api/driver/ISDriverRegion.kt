/*
 * Holds a region's id, name and zones, each mapped to the JSON key of that name and defaulted when
 * absent.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDriverRegion(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "zones") val zones: List<ISDriverZone> = emptyList()
)
