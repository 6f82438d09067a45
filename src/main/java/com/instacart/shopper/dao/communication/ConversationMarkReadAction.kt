/*
 * Runs markConversationRead for one topic when invoked; ConversationDaoImpl.markAsRead defers it
 * until subscription.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

class ConversationMarkReadAction(val impl: ConversationDaoImpl, val topicType: String, val topicId: Long): Action  {
    override fun run() {
        impl.db.conversationDboQueries.markConversationRead(topic_id = topicId, topic_type = topicType)
    }
}
