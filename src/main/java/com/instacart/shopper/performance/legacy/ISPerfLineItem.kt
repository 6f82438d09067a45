/*
 * Holds one line of left text, right text and a color string as plain Java fields, each optional
 * in JSON.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISPerfLineItem (
    @Json(name = "left")
    @JvmField val left: String? = null,
    @Json(name = "right")
    @JvmField val right: String? = null,
    @Json(name = "color")
    @JvmField val hexColor: String? = null
)
