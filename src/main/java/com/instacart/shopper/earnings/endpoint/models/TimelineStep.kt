/*
 * Holds one timeline step parsed from JSON; header, title and type are required non-null strings,
 * while both subtitles and both colors may be null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineStep(
    @Json(name = "header") val header: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "subtitle1") val subtitle1: String?,
    @Json(name = "subtitle2") val subtitle2: String?,
    @Json(name = "icon_color") val iconColor: String?,
    @Json(name = "line_color") val lineColor: String?
)
