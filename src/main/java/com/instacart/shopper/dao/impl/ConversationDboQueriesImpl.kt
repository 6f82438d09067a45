package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.ConversationDbo
import com.instacart.shopper.data.SelectConversationWithSectionTitle
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class ConversationDboQueriesImpl(val database: ISSqlDelightDbImpl, val driver: SqlDriver) : TransacterImpl(driver) {
    val unreadConversations: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    val unreadConversationsForOrderDeliveries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    val selectConversationWithSectionTitle: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    fun deleteConversations() {
        driver.execute(-559673774, """DELETE FROM ConversationDbo""", 0)
        notifyQueries(-559673774, { database.conversationDboQueries.unreadConversations + database.conversationDboQueries.unreadConversationsForOrderDeliveries + database.conversationDboQueries.selectConversationWithSectionTitle })
    }

    fun insertConversation(
        topic_id: Long,
        topic_type: String,
        sender_avatar_url: String?,
        sender_initials: String?,
        sender_name: String?,
        unread_count: Long?,
        last_message_body: String?,
        last_message_timestamp: Date?,
        section_title: String,
        batch_rank: Long
    ) {
        driver.execute(1736725071, """
            |INSERT OR REPLACE INTO ConversationDbo(
            |  topic_id,
            |  topic_type,
            |  sender_avatar_url,
            |  sender_initials,
            |  sender_name,
            |  unread_count,
            |  last_message_body,
            |  last_message_timestamp,
            |  section_title,
            |  batch_rank
            |)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 10) {
            bindLong(1, topic_id)
            bindString(2, topic_type)
            bindString(3, sender_avatar_url)
            bindString(4, sender_initials)
            bindString(5, sender_name)
            bindLong(6, unread_count)
            bindString(7, last_message_body)
            bindString(8, last_message_timestamp?.let { database.ConversationDboAdapter.last_message_timestampAdapter.encode(it) })
            bindString(9, section_title)
            bindLong(10, batch_rank)
        }
        notifyQueries(1736725071, { database.conversationDboQueries.unreadConversations + database.conversationDboQueries.unreadConversationsForOrderDeliveries + database.conversationDboQueries.selectConversationWithSectionTitle })
    }

    fun markConversationRead(topic_id: Long, topic_type: String) {
        driver.execute(540220761, """
            |UPDATE ConversationDbo
            |SET unread_count = 0
            |WHERE topic_type = ?
            |AND topic_id = ?
            """.trimMargin(), 2) {
            bindString(1, topic_type)
            bindLong(2, topic_id)
        }
        notifyQueries(540220761, { database.conversationDboQueries.unreadConversations + database.conversationDboQueries.unreadConversationsForOrderDeliveries + database.conversationDboQueries.selectConversationWithSectionTitle })
    }

    fun unreadConversations(): Query<ConversationDbo> {
        val mapper: (
            topic_id: Long,
            topic_type: String,
            sender_avatar_url: String?,
            sender_initials: String?,
            sender_name: String?,
            unread_count: Long?,
            last_message_body: String?,
            last_message_timestamp: Date?,
            section_title: String?,
            batch_rank: Long
        ) -> ConversationDbo = ::ConversationDbo
        return Query(-957741362, unreadConversations, driver, "ConversationDbo.sq", "unreadConversations", """
  |SELECT * FROM ConversationDbo
  |WHERE unread_count > 0
  |ORDER BY last_message_timestamp DESC
  """.trimMargin()) { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getLong(5),
                cursor.getString(6),
                cursor.getString(7)?.let { database.ConversationDboAdapter.last_message_timestampAdapter.decode(it) },
                cursor.getString(8),
                cursor.getLong(9)!!
            )
        }
    }

    fun unreadConversationsForOrderDeliveries(topic_id: List<Long>): UnreadConversationsForOrderDeliveriesQuery<ConversationDbo> {
        val mapper: (
            topic_id: Long,
            topic_type: String,
            sender_avatar_url: String?,
            sender_initials: String?,
            sender_name: String?,
            unread_count: Long?,
            last_message_body: String?,
            last_message_timestamp: Date?,
            section_title: String?,
            batch_rank: Long
        ) -> ConversationDbo = ::ConversationDbo
        return UnreadConversationsForOrderDeliveriesQuery(topic_id) { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getLong(5),
                cursor.getString(6),
                cursor.getString(7)?.let { database.ConversationDboAdapter.last_message_timestampAdapter.decode(it) },
                cursor.getString(8),
                cursor.getLong(9)!!
            )
        }
    }

    fun selectConversationWithSectionTitle(): Query<SelectConversationWithSectionTitle> {
        val mapper: (
            topic_id: Long,
            topic_type: String,
            sender_avatar_url: String?,
            sender_initials: String?,
            sender_name: String?,
            unread_count: Long?,
            last_message_body: String?,
            last_message_timestamp: Date?,
            section_title: String,
            batch_rank: Long
        ) -> SelectConversationWithSectionTitle = ::SelectConversationWithSectionTitle
        return Query(1367383691, selectConversationWithSectionTitle, driver, "ConversationDbo.sq", "selectConversationWithSectionTitle", """
  |SELECT * FROM ConversationDbo
  |WHERE ConversationDbo.section_title IS NOT NULL
  |ORDER BY ConversationDbo.last_message_timestamp DESC
  """.trimMargin()) { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getLong(5),
                cursor.getString(6),
                cursor.getString(7)?.let { database.ConversationDboAdapter.last_message_timestampAdapter.decode(it) },
                cursor.getString(8)!!,
                cursor.getLong(9)!!
            )
        }
    }

    fun updateUnreadCount(
        topic_id: Long,
        unread_count: Long?,
        topic_type: String
    ) {
        driver.execute(2010948420, """
            |UPDATE ConversationDbo
            |SET unread_count = ?
            |WHERE topic_type = ?
            |AND topic_id = ?
            """.trimMargin(), 3) {
            bindLong(1, unread_count)
            bindString(2, topic_type)
            bindLong(3, topic_id)
        }
        notifyQueries(2010948420, { database.conversationDboQueries.unreadConversations + database.conversationDboQueries.unreadConversationsForOrderDeliveries + database.conversationDboQueries.selectConversationWithSectionTitle })
    }

    inner class UnreadConversationsForOrderDeliveriesQuery<out T : Any>(val topic_id: List<Long>, mapper: (SqlCursor) -> T) : Query<T>(unreadConversationsForOrderDeliveries, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT * FROM ConversationDbo
        |WHERE unread_count > 0
        |AND topic_type = "OrderDelivery"
        |AND topic_id IN ${createArguments(topic_id.size)}
        |ORDER BY last_message_timestamp DESC
        """.trimMargin(), topic_id.size) {
            topic_id.forEachIndexed { index, topic_id_ ->
                bindLong(index + 1, topic_id_)
            }
        }

        override fun toString(): String = "ConversationDbo.sq:unreadConversationsForOrderDeliveries"
    }
}
