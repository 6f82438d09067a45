/*
 * Holds one required string, text, read from the JSON key "text".
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISToll(
    @Json(name = "text") val text: String
)
