/*
 * Holds one location code, carried in JSON under the key locationCode.
 */
package com.instacart.shopper.data.wms.stowage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannedLocation(
    @Json(name = "locationCode")
    val code: String
)
