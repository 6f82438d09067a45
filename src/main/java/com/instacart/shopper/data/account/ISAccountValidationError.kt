/*
 * Holds one validation problem as two required strings, field and message.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISAccountValidationError(
        @Json(name = "field") val field: String,
        @Json(name = "message") val message: String
)
