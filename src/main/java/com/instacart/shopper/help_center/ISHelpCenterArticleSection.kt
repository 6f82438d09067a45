/*
 * Holds one article section; every property has a default, so an object missing any key still
 * decodes.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHelpCenterArticleSection(
    @Json(name = "title") val title: String = "",
    @Json(name = "body") val body: String = "",
    @Json(name = "image_url") val imageUrl: String? = null
)
