/*
 * Moshi-serializable message holding a required body and header string.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IASAMessage(
    @Json(name = "body")
    val body: String,
    @Json(name = "header")
    val header: String,
)
