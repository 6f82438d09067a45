package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.communication.PendingChatMessage
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Chat messages written by the shopper and not yet accepted by the server.
 */
class PendingChatMessageDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /** Stores [message] and emits the id the database gave it. */
  fun insertMessage(message: PendingChatMessage): Observable<Long> =
    Observable.create(InsertPendingChatMessageOnSubscribe(this, message))

  /** The pending messages of a topic, again after every change. */
  fun messages(topicId: Long, topicType: String?): Observable<List<PendingChatMessage>> =
    db.pendingChatMessageDboQueries.messages(topicId, topicType)
      .asObservable(Schedulers.io())
      .mapToList()
      .map(PendingChatMessageListMapper(this))

  /** The pending message of [id], again after every change; nothing is emitted while it is missing. */
  fun message(id: Long): Observable<PendingChatMessage> =
    db.pendingChatMessageDboQueries.message(id)
      .asObservable(Schedulers.io())
      .mapToOneNonNull()
      .map(PendingChatMessageMapper(this))

  /** Sets the failed flag of the message of [id]. */
  fun updateMessageStatus(failed: Boolean, id: Long): Completable =
    Completable.fromAction(MarkPendingChatMessageFailedAction(this, failed, id))

  /** Same as [updateMessageStatus], id first. */
  fun setFailed(id: Long, failed: Boolean): Completable = updateMessageStatus(failed, id)

  fun delete(id: Long): Completable = Completable.fromAction(DeletePendingChatMessageAction(this, id))

  /**
   * Converts the cutoff Date to epoch time for the pending chat message purge query.
   */
  override fun purge(before: Date) {
    db.pendingChatMessageDboQueries.purge(before.toEpochTime())
  }
}
