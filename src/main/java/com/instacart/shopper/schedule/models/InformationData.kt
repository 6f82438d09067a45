/*
 * Holds an optional title, description and URL read from JSON; any of them may be absent or null.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationData(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "url") val url: String?,
)
