/*
 * Holds a single license_image string, mapped to and from JSON by a Moshi adapter.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlcoholPermit(
    @Json(name = "license_image")
    val licenseImage: String
)
