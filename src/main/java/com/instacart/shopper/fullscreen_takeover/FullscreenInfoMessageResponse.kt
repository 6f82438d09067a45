/*
 * JSON body of a fullscreen info message, bound by Moshi. Title and body are required; image URL,
 * help center URL and actions may be null or absent.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullscreenInfoMessageResponse (
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "help_center_url") val helpCenterUrl: String?,
    @Json(name = "actions") val actions: FullscreenMessageActions?
)
