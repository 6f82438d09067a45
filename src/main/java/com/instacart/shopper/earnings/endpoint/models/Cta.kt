/*
 * Pairs two required strings, text and deeplinkUrl, mapped from the JSON keys text and
 * deeplink_url.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cta(
    @Json(name = "text") val text: String,
    @Json(name = "deeplink_url") val deeplinkUrl: String
)
