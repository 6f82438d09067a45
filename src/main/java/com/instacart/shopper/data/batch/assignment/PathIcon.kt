/*
 * Describes one point on a map: a name, an address, a PathIconType category, and lat and lng
 * coordinates. Each enum constant maps to a lowercase JSON string through its @Json name.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathIcon(
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String,
    @Json(name = "type") val type: PathIconType,
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
) {
    // final enum with string value, exposing key
    enum class PathIconType(val key: String) {
        @Json(name = "warehouse") WAREHOUSE("warehouse"),
        @Json(name = "business") BUSINESS("business"),
        @Json(name = "commercial") COMMERCIAL("commercial"),
        @DefaultValue
        @Json(name = "residential") RESIDENTIAL("residential");

        companion object
    }
}
