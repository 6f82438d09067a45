/*
 * Keeps in-app alerts in the IASAlertDbo table and serves the unread ones. insertAlert stores or
 * replaces an alert, markAlertsRead and dismissTopicAlerts stamp dismissed_at on unread rows, and
 * purge drops old rows. Each write then notifies the listeners of selectUnread, whose
 * SelectUnreadQuery re-runs its SQL with the type it was built with. An alert counts as unread
 * exactly while dismissed_at is NULL, and both date columns pass through the database's adapters
 * as strings.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.IASAlertDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class IASAlertDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listeners of selectUnread queries; every write method here notifies this list.
   */
  val selectUnread: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  /**
   * Alerts not yet dismissed, newest banner first. A null type returns the unread alerts of every
   * type.
   */
  fun selectUnread(type: String?): Query<IASAlertDbo> = SelectUnreadQuery(type) { cursor ->
    IASAlertDbo(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.IASAlertDboAdapter.banner_timestampAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7),
      cursor.getLong(8),
      cursor.getString(9)?.let { database.IASAlertDboAdapter.dismissed_atAdapter.decode(it) },
      cursor.getLong(10)!!,
      cursor.getString(11)
    )
  }

  fun insertAlert(
    id: Long,
    type: String,
    url: String,
    banner_timestamp: Date,
    banner_title: String,
    header: String,
    message: String,
    chat_topic_type: String?,
    chat_topic_id: Long?,
    dismissed_at: Date?,
    alert_sound: String?
  ) {
    // INSERT OR REPLACE swaps out a row that collides on a unique key instead of failing;
    // created_at is not in the column list, so its value comes from the table definition.
    driver.execute(-1206937414, """
    |INSERT OR REPLACE INTO IASAlertDbo(
    |  id, type, url, banner_timestamp, banner_title, header, message, chat_topic_type,
    |  chat_topic_id, dismissed_at, alert_sound
    |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 11) {
      bindLong(1, id)
      bindString(2, type)
      bindString(3, url)
      // ORDER BY compares these stored strings, so newest-first holds only as far as the encoded
      // form sorts in time order.
      bindString(4, database.IASAlertDboAdapter.banner_timestampAdapter.encode(banner_timestamp))
      bindString(5, banner_title)
      bindString(6, header)
      bindString(7, message)
      bindString(8, chat_topic_type)
      bindLong(9, chat_topic_id)
      // A null dismissed_at is stored as NULL, which keeps the alert unread.
      bindString(10, dismissed_at?.let { database.IASAlertDboAdapter.dismissed_atAdapter.encode(it) })
      bindString(11, alert_sound)
    }
    notifyQueries(-1206937414, { database.iASAlertDboQueries.selectUnread })
  }

  /**
   * Dismisses, at timestamp (epoch milliseconds), every alert still unread of the given type, or
   * of every type when type is null.
   */
  fun markAlertsRead(type: String?, timestamp: Long) {
    driver.execute(-1206937413, """
    |UPDATE IASAlertDbo
    |SET dismissed_at = ?
    |WHERE dismissed_at IS NULL AND (? IS NULL OR type = ?)
    """.trimMargin(), 3) {
      bindString(1, database.IASAlertDboAdapter.dismissed_atAdapter.encode(Date(timestamp)))
      // The type is bound twice, once per placeholder: with null, "? IS NULL" is true and every
      // type matches, while "type = NULL" alone would match nothing.
      bindString(2, type)
      bindString(3, type)
    }
    notifyQueries(-1206937413, { database.iASAlertDboQueries.selectUnread })
  }

  /**
   * Dismisses, at timestamp (epoch milliseconds), the unread alerts of one chat topic.
   */
  fun dismissTopicAlerts(chat_topic_type: String, chat_topic_id: Long, timestamp: Long) {
    // Only rows that are still unread change, so an alert dismissed earlier keeps its first
    // dismissal time.
    driver.execute(-1206937412, """
    |UPDATE IASAlertDbo
    |SET dismissed_at = ?
    |WHERE dismissed_at IS NULL AND chat_topic_type = ? AND chat_topic_id = ?
    """.trimMargin(), 3) {
      bindString(1, database.IASAlertDboAdapter.dismissed_atAdapter.encode(Date(timestamp)))
      bindString(2, chat_topic_type)
      bindLong(3, chat_topic_id)
    }
    notifyQueries(-1206937412, { database.iASAlertDboQueries.selectUnread })
  }

  /**
   * created_at holds epoch seconds; rows strictly older than the cutoff are deleted.
   */
  fun purge(created_at: Long) {
    // With a cutoff of 1,000, a row at 999 is deleted and a row at 1,000 is kept.
    driver.execute(-1206937411, """
    |DELETE FROM IASAlertDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(-1206937411, { database.iASAlertDboQueries.selectUnread })
  }

  inner class SelectUnreadQuery<out T : Any>(
    val type: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectUnread, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM IASAlertDbo
    |WHERE dismissed_at IS NULL AND (? IS NULL OR type = ?)
    |ORDER BY banner_timestamp DESC
    """.trimMargin(), 2) {
      bindString(1, type)
      bindString(2, type)
    }

    override fun toString(): String = "IASAlertDbo.sq:selectUnread"
  }
}
