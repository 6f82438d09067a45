/*
 * Reads and writes conversations in the SqlDelight database. The three streams re-query on the io
 * scheduler after every table change and turn rows into Conversation values through mapper
 * classes, two of which reuse toEntity. Writes are deferred Completables: single-statement changes
 * run an Action when subscribed, and list inserts go through ConversationsInsertOnSubscribe in one
 * transaction.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.communication.Conversation
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ConversationDaoImpl(val db: ISSqlDelightDb) {

    /**
     * As a member extension it needs this instance in scope, which the mappers get through
     * with(impl). Null unread_count becomes 0, null last_message_body and section_title become
     * empty strings, and batch_rank narrows to Int; a row with unread_count null and section_title
     * null gives unreadCount 0 and sectionTitle "".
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

    /** Every conversation with its section title, again after every change. */
    fun conversationsWithSectionTitle(): Observable<List<Conversation>> =
            db.conversationDboQueries.selectConversationWithSectionTitle()
                    .asObservable(Schedulers.io())
                    .mapToList()
                    .map(ConversationWithSectionTitleMapper(this))

    /** Conversations with unread messages, again after every change. */
    fun unreadConversations(): Observable<List<Conversation>> =
            db.conversationDboQueries.unreadConversations()
                    .asObservable(Schedulers.io())
                    .mapToList()
                    .map(UnreadConversationsMapper(this))

    /** Unread conversations of the given order deliveries' topics, again after every change. */
    fun unreadConversationsForOrderDeliveries(orderDeliveryIds: List<Long>): Observable<List<Conversation>> =
            db.conversationDboQueries.unreadConversationsForOrderDeliveries(orderDeliveryIds)
                    .asObservable(Schedulers.io())
                    .mapToList()
                    .map(UnreadConversationsForOrderDeliveriesMapper(this))

    /** Stores [conversations] in one transaction. */
    fun insertConversationList(conversations: List<Conversation>): Completable =
            Completable.create(ConversationsInsertOnSubscribe(conversations, this))

    /**
     * Nothing is deleted until subscription, and with no scheduler set the query runs on the
     * subscribing thread.
     */
    fun deleteAll(): Completable = Completable.fromAction(ConversationDeleteAction(this))

    fun markAsRead(topicType: String, topicId: Long): Completable =
            Completable.fromAction(ConversationMarkReadAction(this, topicType, topicId))

    /**
     * The Action takes unreadCount before topicType and topicId, an order that differs from this
     * method's.
     */
    fun changeUnreadCount(topicType: String, topicId: Long, unreadCount: Int): Completable =
            Completable.fromAction(ConversationUnreadCountAction(this, unreadCount, topicType, topicId))
}
