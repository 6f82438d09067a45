package com.instacart.shopper.data.communication

import java.util.Date

/**
 * One chat message of a conversation (topicType, topicId), as stored on the device. The customer
 * fields describe the customer the shopper is chatting with; they are empty when unknown.
 */
data class ChatMessage(
    val id: Long,
    val topicId: Long,
    val recipientId: Long,
    val topicType: String?,
    val message: String?,
    val imageUrl: String? = null,
    val iconType: String? = null,
    val timestamp: Date,
    val readAt: Date? = null,
    val source: String? = null,
    val fromCurrentShopper: Boolean? = null,
    val customerAvatarUrl: String = "",
    val customerName: String = "",
    val customerDescription: String = "",
    val sender: ChatMessageSender? = null,
)
