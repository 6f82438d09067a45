/*
 * Sent chat message bound to JSON keys by @Json; id, topicId and createdAt are non-null, body and
 * imageUrl nullable.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISRawSentChatMessage(
    @Json(name = "id") val id: Long,
    @Json(name = "topic_id") val topicId: Long,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "body") val body: String?,
    @Json(name = "image_url") val imageUrl: String?
)
