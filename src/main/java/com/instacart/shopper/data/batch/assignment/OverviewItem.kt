/*
 * Holds two required strings, text and icon, read from the JSON keys of the same names.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverviewItem(
    @Json(name = "text") val text: String,
    @Json(name = "icon") val icon: String
)
