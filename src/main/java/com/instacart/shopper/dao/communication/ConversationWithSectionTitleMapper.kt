/*
 * Maps rows of the section-title query to Conversation values, one per row in order, for
 * ConversationDaoImpl.conversationsWithSectionTitle.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.SelectConversationWithSectionTitle
import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.functions.Function

class ConversationWithSectionTitleMapper(val impl: ConversationDaoImpl): Function<List<SelectConversationWithSectionTitle>, List<Conversation>> {
    override fun apply(t: List<SelectConversationWithSectionTitle>): List<Conversation> {
        return t.map {
            with (it) {
                // Unlike ConversationDaoImpl.toEntity, section_title is passed as it stands
                // instead of defaulting to an empty string; unread_count still defaults to 0 and
                // last_message_body to an empty string.
                Conversation(topicId = topic_id,
                        topicType = topic_type,
                        unreadCount = unread_count?.toInt() ?: 0,
                        lastMessageBody = last_message_body ?: "",
                        senderName = sender_name,
                        sectionTitle = section_title,
                        senderAvatarUrl = sender_avatar_url,
                        senderInitials = sender_initials,
                        lastMessageTimestamp = last_message_timestamp,
                        batchRank = batch_rank.toInt())
            }
        }
    }
}
