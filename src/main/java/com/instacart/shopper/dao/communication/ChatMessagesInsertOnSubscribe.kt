package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.ChatMessage
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Writes the messages in list order inside one transaction on the subscribing thread; the first
 * failure rolls the others back and reaches the subscriber as onError.
 */
class ChatMessagesInsertOnSubscribe(private val messages: List<ChatMessage>, private val messageDao: ChatMessageDaoImpl): CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            messageDao.db.transaction {
                messages.forEach { messageDao.insertNow(it) }
            }
        } catch (e: Exception) {
            emitter.tryOnError(e)
            return
        }
        emitter.onComplete()
    }
}
