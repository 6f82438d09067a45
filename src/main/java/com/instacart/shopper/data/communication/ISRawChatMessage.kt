/*
 * Holds one chat message decoded from JSON, with each property bound to the snake_case key in its
 * @Json annotation. Only id is a non-null Long; every other key may be null.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISRawChatMessage(
    @Json(name = "id") val id: Long,
    @Json(name = "content") val content: String?,
    @Json(name = "from_current_shopper") val fromCurrentShopper: Boolean?,
    @Json(name = "icon_type") val iconType: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "read_at") val readAt: Date?,
    @Json(name = "source") val source: String?,
    @Json(name = "timestamp") val timestamp: Date?,
    @Json(name = "sender") val sender: ChatMessageSender?
)
