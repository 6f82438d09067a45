/*
 * Holds a button's optional text and link, read from the JSON keys text and link.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTAButton(
    @Json(name = "text") val text: String? = null,
    @Json(name = "link") val link: String? = null
)
