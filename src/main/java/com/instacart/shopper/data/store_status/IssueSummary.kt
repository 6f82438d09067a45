/*
 * One issue's tag, title and details, each defaulting to an empty string when not supplied.
 */
package com.instacart.shopper.data.store_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueSummary(
    @Json(name = "tag") val tag: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "details") val details: String = "",
)
