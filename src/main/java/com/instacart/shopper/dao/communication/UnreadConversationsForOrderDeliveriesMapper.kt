/*
 * Maps unread-conversation rows for order deliveries through ConversationDaoImpl.toEntity, so it
 * shares that function's null defaults and row order.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.functions.Function

class UnreadConversationsForOrderDeliveriesMapper(val impl: ConversationDaoImpl): Function<List<ConversationDbo>, List<Conversation>> {
    override fun apply(t: List<ConversationDbo>): List<Conversation> {
        val conversations = t.map {
            // with(impl) brings toEntity, a member extension, into scope.
            with (impl) {
                it.toEntity()
            }
        }

        return conversations
    }
}
