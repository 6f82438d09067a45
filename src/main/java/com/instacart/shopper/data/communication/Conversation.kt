/*
 * Holds one conversation's summary: topic, rank, optional sender details, unread count, latest
 * message body and optional time, and its section title.
 */
package com.instacart.shopper.data.communication

import java.util.Date

data class Conversation(
    val topicId: Long,
    val topicType: String,
    val batchRank: Int,
    val senderAvatarUrl: String?,
    val senderInitials: String?,
    val senderName: String?,
    val unreadCount: Int,
    val lastMessageBody: String,
    val lastMessageTimestamp: Date?,
    val sectionTitle: String,
)
