/*
 * Stores and reads chat messages in the ChatMessageDbo table through a SqlDriver. insertMessage
 * and purge write to the table and then notify the queries registered in the messages list, so
 * live Query objects built by messages() can run again. Typed values such as dates and the sender
 * pass through the adapters held by database: they are encoded as strings on write and decoded on
 * read.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.ChatMessageDbo
import com.instacart.shopper.data.communication.ChatMessageSender
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class ChatMessageDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener registry: each MessagesQuery passes this list to Query, and both writes hand it to
   * notifyQueries, so queries listed here are told after an insert or a purge.
   */
  val messages: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  fun insertMessage(
    id: Long?,
    topic_id: Long,
    recipient_id: Long,
    topic_type: String?,
    message: String?,
    image_url: String?,
    icon_type: String?,
    timestamp: Date,
    read_at: Date?,
    source: String?,
    is_from_current_shopper: Boolean?,
    customer_avatar_url: String,
    customer_name: String,
    customer_description: String,
    sender: ChatMessageSender?
  ) {
    // INSERT OR REPLACE means inserting a message whose key already exists overwrites that row
    // instead of failing.
    driver.execute(-1638346603, """
        |INSERT OR REPLACE INTO ChatMessageDbo(
        |  id,
        |  topic_id,
        |  recipient_id,
        |  topic_type,
        |  message,
        |  image_url,
        |  icon_type,
        |  timestamp,
        |  read_at,
        |  source,
        |  is_from_current_shopper,
        |  customer_avatar_url,
        |  customer_name,
        |  customer_description,
        |  sender
        |)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 15) {
      // Bind positions are 1-based and must follow the column order of the INSERT list above.
      bindLong(1, id)
      bindLong(2, topic_id)
      bindLong(3, recipient_id)
      bindString(4, topic_type)
      bindString(5, message)
      bindString(6, image_url)
      bindString(7, icon_type)
      bindString(8, database.ChatMessageDboAdapter.timestampAdapter.encode(timestamp))
      // A null read_at is bound as SQL NULL without calling the adapter, and sender below follows
      // the same pattern.
      bindString(9, read_at?.let { database.ChatMessageDboAdapter.read_atAdapter.encode(it) })
      bindString(10, source)
      // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, and
      // the reader maps only 1 back to true.
      bindLong(11, is_from_current_shopper?.let { if (it) 1L else 0L })
      bindString(12, customer_avatar_url)
      bindString(13, customer_name)
      bindString(14, customer_description)
      bindString(15, sender?.let { database.ChatMessageDboAdapter.senderAdapter.encode(it) })
    }
    // The listener list is reached through database.chatMessageDboQueries, so notification goes to
    // the instance that the database holds.
    notifyQueries(-1638346603) { database.chatMessageDboQueries.messages }
  }

  /**
   * No SQL runs until the returned Query is executed, and each cursor row then becomes a
   * ChatMessageDbo, where !! throws on a NULL in a column read as required.
   */
  fun messages(topic_id: Long, topic_type: String?): Query<ChatMessageDbo> = MessagesQuery(
      topic_id, topic_type) { cursor ->
    ChatMessageDbo(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6),
        database.ChatMessageDboAdapter.timestampAdapter.decode(cursor.getString(7)!!),
        cursor.getString(8)?.let { database.ChatMessageDboAdapter.read_atAdapter.decode(it) },
        cursor.getString(9),
        cursor.getLong(10)?.let { it == 1L },
        cursor.getString(11)!!,
        cursor.getString(12)!!,
        cursor.getString(13)!!,
        cursor.getLong(14)!!,
        cursor.getString(15)?.let { database.ChatMessageDboAdapter.senderAdapter.decode(it) }
    )
  }

  /**
   * Deletes each row whose created_at is strictly below the argument: with 1000, a row at 999 is
   * removed and a row at 1000 stays.
   */
  fun purge(created_at: Long) {
    driver.execute(79263026, """
        |DELETE FROM ChatMessageDbo
        |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(79263026) { database.chatMessageDboQueries.messages }
  }

  inner class MessagesQuery<out T : Any>(
    val topic_id: Long,
    val topic_type: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(messages, mapper) {
    /**
     * SQL "= NULL" never matches, so a null topic_type switches the operator to IS and the query
     * finds rows whose topic_type is NULL. Because the SQL text varies with this choice, no
     * statement identifier is passed. Rows come newest first only as far as the adapter's string
     * encoding of timestamp sorts in time order.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT * FROM ChatMessageDbo
        |WHERE topic_id = ?
        |AND topic_type ${ if (topic_type == null) "IS" else "=" } ?
        |ORDER BY timestamp DESC
    """.trimMargin(), 2) {
      bindLong(1, topic_id)
      bindString(2, topic_type)
    }

    override fun toString(): String = "ChatMessageDbo.sq:messages"
  }
}
