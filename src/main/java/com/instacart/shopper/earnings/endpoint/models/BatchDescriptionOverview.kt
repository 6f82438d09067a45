/*
 * Carries a required title and subtitle, mapped to the JSON keys of the same names.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchDescriptionOverview(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String
)
