/*
 * Holds a banner's numeric id, title and subtitle. All three are required in JSON and have no
 * defaults.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCompletionBanner(
    @Json(name = "id") val id: Long,

    @Json(name = "title") val title: String,

    @Json(name = "subtitle") val subtitle: String,
)
