/*
 * Sets one topic's unread count when invoked, widening the Int to Long;
 * ConversationDaoImpl.changeUnreadCount defers it until subscription.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

class ConversationUnreadCountAction(val impl: ConversationDaoImpl, val unreadCount: Int, val topicType: String, val topicId: Long): Action  {
    override fun run() {
        impl.db.conversationDboQueries.updateUnreadCount(topic_id = topicId, unread_count = unreadCount.toLong(), topic_type = topicType)
    }
}
