package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tooltip's action: its title and the link it opens. Both are required.
 */
@JsonClass(generateAdapter = true)
data class ISTooltipAction(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
