/*
 * JSON model pairing a title with a deep link string, keyed "title" and "deep_link".
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Summary(
    @Json(name = "title") val title: String,
    @Json(name = "deep_link") val deepLink: String
)
