/*
 * Holds an icon's required name and optional tint for JSON decoding by BannerIdsIconJsonAdapter.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerIdsIcon(
        @Json(name = "name")
        val name: String,

        @Json(name = "tint")
        val tint: String?
)
