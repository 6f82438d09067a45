package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.ChatMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class ChatMessagesInsertOnSubscribe(private val messages: List<ChatMessage>, private val messageDao: ChatMessageDaoImpl): CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Each insert is still deferred here; nothing is written until the concat below
        // subscribes.
        val messagesCompletables = messages.map { messageDao.insertMessage(it) }

        messageDao.db.transaction {

            val allCompletables = Completable.concat(messagesCompletables)

            // Concat runs the inserts in list order and stops at the first error.
            emitter.setDisposable(allCompletables.subscribe({ emitter.onComplete() }, { emitter.onError(it) }))
        }
    }
}
