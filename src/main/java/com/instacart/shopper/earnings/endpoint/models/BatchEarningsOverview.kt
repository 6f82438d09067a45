/*
 * Carries required header, title and subtitle strings, each mapped to the JSON key of the same
 * name.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchEarningsOverview(
    @Json(name = "header") val header: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String
)
