/*
 * Carries a required title plus optional subtitle, body and footer text, each mapped to the JSON
 * key of the same name.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Calculation(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "footer") val footer: String?
)
