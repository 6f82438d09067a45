/*
 * Stores, streams and purges chat messages in the SqlDelight database. Single inserts run on the
 * io scheduler. List inserts go through ChatMessagesInsertOnSubscribe, which calls insertNow for
 * each message inside one transaction. Reads re-query on every table change and map rows through
 * ChatMessageDboMapper. purge fulfils DbPurgeable by dropping messages relative to a date.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.ext.toEpochTime
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import com.squareup.sqldelight.runtime.rx3.mapToList
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class ChatMessageDaoImpl(val db: ISSqlDelightDb): DbPurgeable {

    /**
     * The row is written only when the Completable is subscribed, and subscribeOn moves that write
     * to the io scheduler; insertMessageList sets no scheduler and so runs on whatever thread
     * subscribes.
     */
    fun insertMessage(message: ChatMessage): Completable {
        return Completable
                .fromAction { insertNow(message) }
            .subscribeOn(Schedulers.io())
    }

    override fun purge(date: Date) {
        // Runs at once on the calling thread, so a failing query throws straight to the caller;
        // the date reaches the query as the value toEpochTime produces.
        db.chatMessageDboQueries.purge(date.toEpochTime())
    }

    /** Stores [messages] in one transaction. */
    fun insertMessageList(messages: List<ChatMessage>): Completable =
            Completable.create(ChatMessagesInsertOnSubscribe(messages, this))

    /** The messages of a topic, again after every change. */
    fun messages(topicId: Long, topicType: String?): Observable<List<ChatMessage>> =
            db.chatMessageDboQueries.messages(topicId, topicType)
                    .asObservable(Schedulers.io())
                    .mapToList()
                    .map(ChatMessageDboMapper(this))

    /** Writes [message] on the calling thread, so a caller's transaction covers it. */
    internal fun insertNow(message: ChatMessage) {
        // Each ChatMessage field goes to its column by name, with fromCurrentShopper stored as
        // is_from_current_shopper; ChatMessageDboMapper reverses this, so a new column has to be
        // added in both places.
        db.chatMessageDboQueries.insertMessage(id = message.id,
                            topic_id = message.topicId,
                            recipient_id = message.recipientId,
                            topic_type = message.topicType,
                            message = message.message,
                            image_url= message.imageUrl,
                            icon_type = message.iconType,
                            timestamp = message.timestamp,
                            read_at = message.readAt,
                            source = message.source,
                            is_from_current_shopper = message.fromCurrentShopper,
                            customer_avatar_url = message.customerAvatarUrl,
                            customer_name = message.customerName,
                            customer_description = message.customerDescription,
                            sender = message.sender)
    }
}
