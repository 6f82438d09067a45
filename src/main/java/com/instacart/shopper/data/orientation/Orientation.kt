/*
 * Holds an orientation's required identifier and optional completion time, read from identifier
 * and completed_at.
 */
package com.instacart.shopper.data.orientation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Orientation(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "completed_at") val completedAt: Date?
)
