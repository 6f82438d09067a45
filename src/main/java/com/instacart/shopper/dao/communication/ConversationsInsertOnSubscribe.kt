package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

class ConversationsInsertOnSubscribe(val conversations: List<Conversation>, val impl: ConversationDaoImpl): CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // One deferred insert per conversation; none runs until the concat below subscribes, and
        // each then runs on the io scheduler.
        val completables = mutableListOf<Completable>()

        for (conversation in conversations) {
            completables.add(
                    Completable
                            .fromAction {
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
                            }.subscribeOn(Schedulers.io())
            )

        }

        impl.db.transaction {

            val allCompletables = Completable.concat(completables)

            // Concat runs the inserts in list order and stops at the first error, which goes to
            // the emitter; disposing the emitter disposes the whole chain.
            emitter.setDisposable(allCompletables.subscribe({ emitter.onComplete() }, { emitter.onError(it) }))
        }
    }
}
