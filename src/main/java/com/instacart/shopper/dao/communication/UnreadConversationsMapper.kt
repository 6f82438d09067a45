/*
 * Maps unread-conversation rows through ConversationDaoImpl.toEntity, keeping row order and its
 * null defaults, for ConversationDaoImpl.unreadConversations.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.functions.Function

class UnreadConversationsMapper(val impl: ConversationDaoImpl): Function<List<ConversationDbo>, List<Conversation>> {
    override fun apply(t: List<ConversationDbo>): List<Conversation> {
        return t.map {
            with (impl) { it.toEntity() }
        }
    }
}
