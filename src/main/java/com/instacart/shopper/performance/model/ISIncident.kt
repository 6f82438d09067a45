/*
 * One reliability incident with a raw shift start string, its kind and a creation time; all are
 * required.
 */
package com.instacart.shopper.performance.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISIncident(
    @Json(name = "shift_starts_at") val shiftStart: String,
    @Json(name = "kind") val kind: String,
    @Json(name = "created_at") val createdAt: Date
)
