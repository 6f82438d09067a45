/*
 * Chat message shape for JSON: a required created_at timestamp and a body that may be null.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RawChatMessage(
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "body") val body: String?
)
