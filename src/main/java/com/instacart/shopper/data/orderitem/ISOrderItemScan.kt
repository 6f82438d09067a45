/*
 * Holds one scanned string and an optional type, which is null when the JSON omits it.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISOrderItemScan(
    @Json(name = "scanned_string") val scannedString: String,
    @Json(name = "scanned_string_type") val scannedStringType: String? = null
) : Serializable
