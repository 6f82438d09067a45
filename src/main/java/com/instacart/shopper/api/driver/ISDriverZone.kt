/*
 * Describes one zone listed under a region: JSON-mapped id, name, details, two flags and an
 * optional prompt; every field has a default, so any key may be absent.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDriverZone(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "details") val details: String = "",
    @Json(name = "selected") val selected: Boolean = false,
    @Json(name = "frozen") val frozen: Boolean = false,
    @Json(name = "prompt") val prompt: String? = null
)
