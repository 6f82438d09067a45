/*
 * Inserts one pending chat message for PendingChatMessageDaoImpl.insertMessage, emits the row id
 * read back by the lastId query, and then completes. The whole body runs inside one database
 * transaction when the Observable is subscribed.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.PendingChatMessage
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class InsertPendingChatMessageOnSubscribe(
  private val impl: PendingChatMessageDaoImpl,
  private val message: PendingChatMessage
) : ObservableOnSubscribe<Long> {

  override fun subscribe(emitter: ObservableEmitter<Long>) {
    impl.db.transaction {
      // An exception from the insert or from the id query, such as executeAsOne not finding
      // exactly one row, goes to the emitter as an error instead of leaving the transaction block.
      try {
        impl.db.pendingChatMessageDboQueries.insertMessage(
          topicId = message.topicId,
          recipientId = message.recipientId,
          topicType = message.topicType,
          message = message.message,
          imagePath = message.imagePath,
          timestamp = message.timestamp,
          failed = message.failed,
          subTopicId = message.subTopicId,
          subTopicType = message.subTopicType
        )
        // Emits the id of the row just inserted
        emitter.onNext(impl.db.pendingChatMessageDboQueries.lastId().executeAsOne())
      } catch (e: Exception) {
        emitter.onError(e)
      }
      emitter.onComplete()
    }
  }
}
