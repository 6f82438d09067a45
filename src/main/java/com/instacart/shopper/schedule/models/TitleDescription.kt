/*
 * Pairs an optional title with an optional description, each read from the same-named JSON key.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDescription(
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?
)
