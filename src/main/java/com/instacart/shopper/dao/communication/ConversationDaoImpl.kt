package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.communication.Conversation

class ConversationDaoImpl(val db: ISSqlDelightDb) {

    /**
     * A null unread count becomes 0, and a null body or section title becomes empty. Declared as a
     * member extension, so callers need with(impl) in scope.
     */
    internal fun ConversationDbo.toEntity(): Conversation =
            Conversation(topicId = topic_id,
                    topicType = topic_type,
                    unreadCount = unread_count?.toInt() ?: 0,
                    lastMessageBody = last_message_body ?: "",
                    senderName = sender_name,
                    sectionTitle = section_title ?: "",
                    senderAvatarUrl = sender_avatar_url,
                    senderInitials = sender_initials,
                    lastMessageTimestamp = last_message_timestamp,
                    batchRank = batch_rank.toInt())
}
