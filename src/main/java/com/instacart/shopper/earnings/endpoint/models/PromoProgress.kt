/*
 * Holds progress text and a current/total count. JSON keys that are omitted fall back to null, -1
 * and 0.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoProgress(
    @Json(name = "text") val text: String? = null,
    @Json(name = "current") val current: Long = -1,
    @Json(name = "total") val total: Long = 0,
)
