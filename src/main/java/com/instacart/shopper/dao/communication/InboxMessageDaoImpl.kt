package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.communication.InboxMessage
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Inbox messages, stored as the communications endpoint returns them.
 */
class InboxMessageDaoImpl(
  val db: ISSqlDelightDb
) {

  /** Stores [messages] in one transaction, replacing messages of the same ids. */
  fun insertInboxMessageList(messages: List<InboxMessage>): Completable =
    Completable.create(InsertInboxMessagesOnSubscribe(messages, this))

  /** The message of [id], again after every change; nothing is emitted while it is missing. */
  fun inboxMessage(id: Long): Observable<InboxMessage> =
    db.inboxMessageDboQueries.inboxMessage(id)
      .asObservable(Schedulers.io())
      .mapToOneNonNull()
      .map(InboxMessageMapper(this))

  fun markAsRead(id: Long): Completable = Completable.fromAction(MarkInboxMessageReadAction(this, id))

  /** How many messages are unread, again after every change. */
  fun unreadInboxMessagesCount(): Observable<Int> =
    db.inboxMessageDboQueries.unreadInboxMessagesCount()
      .asObservable(Schedulers.io())
      .mapToOneNonNull()
      .map(UnreadInboxMessagesCountMapper)
}
