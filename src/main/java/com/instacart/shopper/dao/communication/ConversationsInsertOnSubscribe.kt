/*
 * Inserts a list of conversations for ConversationDaoImpl.insertConversationList; an empty list
 * writes nothing and completes.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Writes the conversations in list order inside one transaction on the subscribing thread; the
 * first failure rolls the others back and reaches the subscriber as onError.
 */
class ConversationsInsertOnSubscribe(val conversations: List<Conversation>, val impl: ConversationDaoImpl): CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            impl.db.transaction {
                for (conversation in conversations) {
                    // Each field goes to its column by name; unreadCount and batchRank widen from
                    // Int to Long here, and ConversationDaoImpl.toEntity narrows them back.
                    impl.db.conversationDboQueries.insertConversation(topic_id = conversation.topicId,
                            topic_type = conversation.topicType,
                            sender_avatar_url = conversation.senderAvatarUrl,
                            sender_initials = conversation.senderInitials,
                            sender_name = conversation.senderName,
                            unread_count = conversation.unreadCount.toLong(),
                            last_message_body = conversation.lastMessageBody,
                            last_message_timestamp = conversation.lastMessageTimestamp,
                            section_title = conversation.sectionTitle,
                            batch_rank = conversation.batchRank.toLong())
                }
            }
        } catch (e: Exception) {
            // tryOnError does not route the error to RxJavaPlugins when the subscriber has already
            // disposed.
            emitter.tryOnError(e)
            // Returning here keeps onComplete from also being signalled after an error.
            return
        }
        emitter.onComplete()
    }
}
