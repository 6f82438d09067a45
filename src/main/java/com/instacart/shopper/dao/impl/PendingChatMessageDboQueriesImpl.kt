/*
 * Wraps the PendingChatMessageDbo table for SQLDelight. It offers reads of one message by id, of a
 * topic's messages newest first, and of the last inserted row id, plus writes that insert a
 * message, set its failed flag, delete it by id or purge old rows. Each read returns a Query that
 * registers its listeners in the matching list below. Every write runs its statement and then
 * calls notifyQueries on the message and messages lists, so live queries re-run. The lastId list
 * is never notified here.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.PendingChatMessageDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class PendingChatMessageDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Holds listeners of MessagesQuery instances. A CopyOnWriteArrayList lets listeners be added or
   * removed while notifyQueries walks the list.
   */
  public val messages: MutableList<Query<*>> = CopyOnWriteArrayList()

  public val message: MutableList<Query<*>> = CopyOnWriteArrayList()

  public val lastId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Maps each row by column index 0 to 10, in the table's column order returned by SELECT *.
   * Columns read with !! throw if they hold NULL. The timestamp text is decoded through the
   * adapter. failed is true only when the stored integer is 1, so 0 or 2 both read as false.
   */
  public fun <T : Any> message(id: Long, mapper: (
    id: Long,
    topic_id: Long,
    recipient_id: Long,
    topic_type: String?,
    message: String?,
    image_path: String?,
    sub_topic_id: Long?,
    sub_topic_type: String?,
    timestamp: Date,
    failed: Boolean,
    created_at: Long
  ) -> T): MessageQuery<T> = MessageQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7),
      database.PendingChatMessageDboAdapter.timestampAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!!
    )
  }

  /**
   * Uses the generic mapper to build a PendingChatMessageDbo, passing the fields in constructor
   * order.
   */
  public fun message(id: Long): MessageQuery<PendingChatMessageDbo> = message(id) { _id, topic_id, recipient_id, topic_type, message_, image_path, sub_topic_id, sub_topic_type, timestamp, failed, created_at ->
    PendingChatMessageDbo(
      _id,
      topic_id,
      recipient_id,
      topic_type,
      message_,
      image_path,
      sub_topic_id,
      sub_topic_type,
      timestamp,
      failed,
      created_at
    )
  }

  public fun <T : Any> messages(
    topicId: Long,
    topicType: String?,
    mapper: (
      id: Long,
      topic_id: Long,
      recipient_id: Long,
      topic_type: String?,
      message: String?,
      image_path: String?,
      sub_topic_id: Long?,
      sub_topic_type: String?,
      timestamp: Date,
      failed: Boolean,
      created_at: Long
    ) -> T
  ): Query<T> = MessagesQuery(topicId, topicType) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7),
      database.PendingChatMessageDboAdapter.timestampAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!!
    )
  }

  /**
   * Uses the generic messages query to build a PendingChatMessageDbo for each row.
   */
  public fun messages(topicId: Long, topicType: String?): Query<PendingChatMessageDbo> =
      messages(topicId, topicType) { _id, topic_id, recipient_id, topic_type, message_, image_path, sub_topic_id, sub_topic_type, timestamp, failed, created_at ->
    PendingChatMessageDbo(
      _id,
      topic_id,
      recipient_id,
      topic_type,
      message_,
      image_path,
      sub_topic_id,
      sub_topic_type,
      timestamp,
      failed,
      created_at
    )
  }

  /**
   * SQLite's last_insert_rowid() is tracked per connection. It reflects insertMessage only when
   * run on the same connection after it, for example inside one transaction. It returns 0 if
   * nothing was inserted.
   */
  public fun lastId(): Query<Long> = Query(-44820177, lastId, driver, "PendingChatMessageDbo.sq", "lastId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insertMessage(
    topicId: Long,
    recipientId: Long,
    topicType: String?,
    message: String?,
    imagePath: String?,
    timestamp: Date,
    failed: Boolean,
    subTopicId: Long?,
    subTopicType: String?
  ): Unit {
    // id and created_at are not bound, so their values come from the table definition.
    driver.execute(1296032368, """
        |INSERT INTO PendingChatMessageDbo(
        |  topic_id,
        |  recipient_id,
        |  topic_type,
        |  message,
        |  image_path,
        |  timestamp,
        |  failed,
        |  sub_topic_id,
        |  sub_topic_type
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindLong(1, topicId)
          bindLong(2, recipientId)
          bindString(3, topicType)
          bindString(4, message)
          bindString(5, imagePath)
          // Encodes with the same adapter that the mappers decode with, so stored and read
          // timestamps round-trip.
          bindString(6, database.PendingChatMessageDboAdapter.timestampAdapter.encode(timestamp))
          // Stores the boolean as 1 or 0, matching the == 1L check when reading.
          bindLong(7, if (failed) 1L else 0L)
          bindLong(8, subTopicId)
          bindString(9, subTopicType)
        }
    // The identifier matches the statement's, and both read lists are re-run after the row exists.
    notifyQueries(1296032368, {database.pendingChatMessageDboQueries.message + database.pendingChatMessageDboQueries.messages})
  }

  /**
   * If no row has this id, nothing changes but listeners are still notified.
   */
  public fun markFailed(id: Long, failed: Boolean): Unit {
    driver.execute(1097770312, """
        |UPDATE PendingChatMessageDbo
        |SET failed = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindLong(1, if (failed) 1L else 0L)
          bindLong(2, id)
        }
    notifyQueries(1097770312, {database.pendingChatMessageDboQueries.message + database.pendingChatMessageDboQueries.messages})
  }

  public fun delete(id: Long): Unit {
    driver.execute(-270380919, """
        |DELETE FROM PendingChatMessageDbo
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(-270380919, {database.pendingChatMessageDboQueries.message + database.pendingChatMessageDboQueries.messages})
  }

  /**
   * The comparison is strict. With createdAt = 1000, a row at 999 is deleted and a row at 1000 is
   * kept.
   */
  public fun purge(createdAt: Long): Unit {
    driver.execute(418484749, """
        |DELETE FROM PendingChatMessageDbo
        |WHERE created_at < ?
        """.trimMargin(), 1) {
          bindLong(1, createdAt)
        }
    notifyQueries(418484749, {database.pendingChatMessageDboQueries.message + database.pendingChatMessageDboQueries.messages})
  }

  /**
   * Registers in the message list, so every write here re-triggers its listeners.
   */
  public inner class MessageQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(message, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-387411735, """
    |SELECT * FROM PendingChatMessageDbo
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    public override fun toString(): String = "PendingChatMessageDbo.sq:message"
  }

  /**
   * Registers in the messages list. Rows come back ordered by timestamp descending, which compares
   * the adapter's encoded text.
   */
  public inner class MessagesQuery<out T : Any>(
    public val topic_id: Long,
    public val topic_type: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(messages, mapper) {
    // A null topic_type only matches with IS, so the statement is built per call
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM PendingChatMessageDbo
    |WHERE topic_id = ?
    |AND topic_type ${ if (topic_type == null) "IS" else "=" } ?
    |ORDER BY timestamp DESC
    """.trimMargin(), 2) {
      // With a null topic_type, binding NULL under IS matches rows whose topic_type is NULL. An =
      // comparison would match none. The null identifier gives the driver no cache key, because
      // the SQL text varies.
      bindLong(1, topic_id)
      bindString(2, topic_type)
    }

    public override fun toString(): String = "PendingChatMessageDbo.sq:messages"
  }
}
