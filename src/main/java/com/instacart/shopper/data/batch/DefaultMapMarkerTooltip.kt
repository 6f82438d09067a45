/*
 * Holds a map marker tooltip with required text and optional text and background colors, read from
 * snake_case JSON keys.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultMapMarkerTooltip(
    @Json(name = "text") val text: String,
    @Json(name = "text_color") val textColor: String?,
    @Json(name = "background_color") val backgroundColor: String?,
)
