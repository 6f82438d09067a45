/*
 * Runs deleteConversations when invoked; ConversationDaoImpl.deleteAll defers it until
 * subscription.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

class ConversationDeleteAction(val impl: ConversationDaoImpl): Action  {
    override fun run() {
        impl.db.conversationDboQueries.deleteConversations()
    }
}
