/*
 * Moshi-serializable banner with a required timestamp and title, read from JSON keys of the same
 * names.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class IASABanner(
    @Json(name = "timestamp")
    val timestamp: Date,
    @Json(name = "title")
    val title: String,
)
