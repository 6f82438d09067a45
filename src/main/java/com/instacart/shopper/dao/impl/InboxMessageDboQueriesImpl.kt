package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.InboxMessageDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class InboxMessageDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  val inboxMessage: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val inboxMessages: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val unreadInboxMessagesCount: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  fun inboxMessage(id: Long): InboxMessageQuery<InboxMessageDbo> {
    val mapper: (
      id: Long,
      unread: Boolean,
      subject: String?,
      body: String?,
      body_html: String?,
      timestamp: Date,
      expiresAt: Long
    ) -> InboxMessageDbo = { id_, unread, subject, body, body_html, timestamp, expiresAt ->
      InboxMessageDbo(
        id_,
        unread,
        subject,
        body,
        body_html,
        timestamp,
        expiresAt
      )
    }
    return InboxMessageQuery(id) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!! == 1L,
        cursor.getString(2),
        cursor.getString(3),
        cursor.getString(4),
        database.InboxMessageDboAdapter.timestampAdapter.decode(cursor.getString(5)!!),
        cursor.getLong(6)!!
      )
    }
  }

  fun unreadInboxMessagesCount(): Query<Long> = Query(-838625119,
      unreadInboxMessagesCount, driver, "InboxMessageDbo.sq", "unreadInboxMessagesCount",
      "SELECT COUNT(*) FROM InboxMessageDbo\nWHERE unread = 1") { cursor ->
    cursor.getLong(0)!!
  }

  fun insertInboxMessages(
    id: Long?,
    unread: Boolean,
    subject: String?,
    body: String?,
    body_html: String?,
    timestamp: Date
  ) {
    driver.execute(570503748, """
        |INSERT OR REPLACE INTO InboxMessageDbo(
        |  id, unread, subject, body, body_html, timestamp
        |) VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindLong(1, id)
      bindLong(2, if (unread) 1L else 0L)
      bindString(3, subject)
      bindString(4, body)
      bindString(5, body_html)
      bindString(6, database.InboxMessageDboAdapter.timestampAdapter.encode(timestamp))
    }
    notifyQueries(570503748) { database.inboxMessageDboQueries.inboxMessages +
        database.inboxMessageDboQueries.unreadInboxMessagesCount +
        database.inboxMessageDboQueries.inboxMessage }
  }

  fun markInboxMessageRead(id: Long) {
    driver.execute(-779617383, """
        |UPDATE InboxMessageDbo
        |SET unread = 0
        |WHERE id = ?
        """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(-779617383) { database.inboxMessageDboQueries.inboxMessages +
        database.inboxMessageDboQueries.unreadInboxMessagesCount +
        database.inboxMessageDboQueries.inboxMessage }
  }

  inner class InboxMessageQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(inboxMessage, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-725484938, """
    |SELECT * FROM InboxMessageDbo
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "InboxMessageDbo.sq:inboxMessage"
  }
}
