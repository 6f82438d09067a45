/*
 * Holds one conversation summary decoded from JSON by the snake_case keys in its @Json
 * annotations. topic_id, topic_type, batch_rank and unread_count are non-null, while the sender
 * fields and lastMessage, a RawChatMessage, may be null.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISRawConversation(
    @Json(name = "topic_id") val topicId: Long,
    @Json(name = "topic_type") val topicType: String,
    @Json(name = "batch_rank") val batchRank: Int,
    @Json(name = "sender_avatar_url") val senderAvatarUrl: String?,
    @Json(name = "sender_initials") val senderInitials: String?,
    @Json(name = "sender_name") val senderName: String?,
    @Json(name = "unread_count") val unreadCount: Int,
    @Json(name = "last_message") val lastMessage: RawChatMessage?,
)
