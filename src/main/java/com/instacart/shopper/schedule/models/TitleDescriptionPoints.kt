/*
 * Holds an optional title, description and point count, each mapped from the JSON key of the same
 * name.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDescriptionPoints(
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "points") val points: Int?
)
