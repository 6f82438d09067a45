/*
 * Holds five required strings, a text, an icon and three colors, mapped from snake_case JSON keys
 * by a generated Moshi adapter.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchListCardBanner(
    @Json(name = "text" ) val text: String,
    @Json(name = "text_color" ) val textColor: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "icon_color") val iconColor: String,
    @Json(name = "background_color") val backgroundColor: String
)
