package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The unread count of one conversation, as the in-app sticky alert push carries it in its
 * "conversation" field. All three fields are required.
 */
@JsonClass(generateAdapter = true)
data class UnreadCountUpdate(
    @Json(name = "topic_type") val topicType: String,
    @Json(name = "topic_id") val topicId: Long,
    @Json(name = "unread_count") val unreadCount: Int,
)
