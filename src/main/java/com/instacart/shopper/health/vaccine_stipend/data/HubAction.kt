/*
 * Holds a titled link read from the JSON fields "title" and "url", both required and non-null.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubAction(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
