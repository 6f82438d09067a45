/*
 * Stores a list of inbox messages for InboxMessageDaoImpl.insertInboxMessageList. Each message
 * becomes a lazy insert Completable, and all of them then run one after another inside a single
 * database transaction. The result of that run, completion or the first error, is passed on to the
 * emitter.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.InboxMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class InsertInboxMessagesOnSubscribe(
  private val messages: List<InboxMessage>,
  private val impl: InboxMessageDaoImpl
) : CompletableOnSubscribe {

  override fun subscribe(e: CompletableEmitter) {
    val completables = messages.map { message ->
      Completable.fromAction {
        with(impl.db.inboxMessageDboQueries) {
          insertInboxMessages(
            id = message.id,
            unread = message.unread,
            subject = message.subject,
            body = message.body,
            body_html = message.bodyHtml,
            timestamp = message.timestamp
          )
        }
      }
    }
    // The inserts are built lazily and carry no scheduler, so they run synchronously on subscribe
    // and all execute within this transaction block; an empty list completes at once and writes
    // nothing.
    impl.db.transaction {
      val insertion = Completable.concat(completables)
      e.setDisposable(insertion.subscribe({
        e.onComplete()
      }, {
        e.onError(it)
      }))
    }
  }
}
