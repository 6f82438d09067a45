/*
 * Holds card text: a required header and title, an optional headerImageUrl, titleTrailing and
 * subtitle, and a required cta of type Cta, each mapped to its listed JSON key.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "header_image_url") val headerImageUrl: String?,
    @Json(name = "header") val header: String,
    @Json(name = "title") val title: String,
    @Json(name = "title_trailing") val titleTrailing: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "cta") val cta: Cta
)
