/*
 * Holds a screen's title, description and regions, and each of them defaults to empty when its
 * JSON key is absent.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDriverZonesScreen(
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "regions") val regions: List<ISDriverRegion> = emptyList()
)
