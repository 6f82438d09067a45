/*
 * Provides SQL access to the OfflineSessionDbo table through a SqlDriver. Two read queries return
 * rows mapped through a caller's eight-argument function, and five write methods insert, update
 * and delete rows. Reads build Query objects whose cursor lambda decodes columns by position and
 * converts the status text through the database's status adapter. Each write runs its statement,
 * then calls notifyQueries with all three listener lists, so every Query observing this table
 * learns its results may have changed. The status adapter encodes on write and decodes on read, so
 * both directions must agree.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OfflineSessionDbo
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl to get notifyQueries. The same driver runs every statement in this class.
 */
class OfflineSessionDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Holds the listener list for one read query; notifyQueries reads these lists after each write.
   * Copy-on-write lets that iteration run while queries are added or removed on other threads.
   */
  val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val selectByStatus: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val selectByOrderDeliveryId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The cursor lambda reads columns 0 through 7 in SELECT * order, so the mapper's parameter order
   * must match the table's column order. Each !! throws if that column is NULL, and duration is
   * read as a Long and narrowed with toInt.
   */
  private fun <T : Any> selectByStatus(status: OfflineSessionStatus,
      mapper: (
        order_delivery_id: Long,
        batch_id: Long,
        duration: Int,
        warehouse_id: Long,
        warehouse_location_id: Long,
        warehouse_name: String,
        status: OfflineSessionStatus,
        created_at: Long
      ) -> T
  ): SelectByStatusQuery<T> = SelectByStatusQuery(status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      database.OfflineSessionDboAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!
    )
  }

  /**
   * Passes the OfflineSessionDbo constructor as the mapper. The returned query re-runs its SQL on
   * each execute, using the status captured here.
   */
  fun selectByStatus(status: OfflineSessionStatus): SelectByStatusQuery<OfflineSessionDbo> =
      selectByStatus(status) { order_delivery_id, batch_id, duration, warehouse_id,
      warehouse_location_id, warehouse_name, status_, created_at ->
    OfflineSessionDbo(order_delivery_id, batch_id, duration, warehouse_id, warehouse_location_id,
        warehouse_name, status_, created_at)
  }

  /**
   * Reads every row with no filter. The Query is tied to the select list, so notifications from
   * every write method reach its listeners.
   */
  private fun <T : Any> select(mapper: (
    order_delivery_id: Long,
    batch_id: Long,
    duration: Int,
    warehouse_id: Long,
    warehouse_location_id: Long,
    warehouse_name: String,
    status: OfflineSessionStatus,
    created_at: Long
  ) -> T): Query<T> = Query(641273727, select, driver, "OfflineSessionDbo.sq", "select", """
  |SELECT *
  |FROM OfflineSessionDbo
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      database.OfflineSessionDboAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!
    )
  }

  fun select(): Query<OfflineSessionDbo> = select { order_delivery_id, batch_id, duration,
      warehouse_id, warehouse_location_id, warehouse_name, status, created_at ->
    OfflineSessionDbo(order_delivery_id, batch_id, duration, warehouse_id, warehouse_location_id,
        warehouse_name, status, created_at)
  }

  /**
   * Inserts one row with duration fixed at 0, and created_at is not in the column list. With OR
   * IGNORE, a row that breaks a table constraint is skipped without error, and listeners are still
   * notified.
   */
  fun insert(
    order_delivery_id: Long?,
    batch_id: Long,
    warehouse_id: Long,
    warehouse_name: String,
    warehouse_location_id: Long,
    status: OfflineSessionStatus
  ) {
    driver.execute(363502908, """
    |INSERT OR IGNORE INTO OfflineSessionDbo(
    |order_delivery_id,
    |batch_id,
    |duration,
    |warehouse_id,
    |warehouse_name,
    |warehouse_location_id,
    |status
    |) VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      // A null order_delivery_id is bound as SQL NULL.
      bindLong(1, order_delivery_id)
      bindLong(2, batch_id)
      bindLong(3, 0)
      bindLong(4, warehouse_id)
      bindString(5, warehouse_name)
      bindLong(6, warehouse_location_id)
      bindString(7, database.OfflineSessionDboAdapter.statusAdapter.encode(status))
    }
    notifyQueries(363502908) {
      database.offlineSessionDboQueries.selectByStatus +
          database.offlineSessionDboQueries.selectByOrderDeliveryId +
          database.offlineSessionDboQueries.select
    }
  }

  /**
   * Sets duration on rows matching order_delivery_id. If none match, nothing changes, but all
   * three lists are still notified.
   */
  fun updateDuration(duration: Int, order_delivery_id: Long) {
    driver.execute(-169428736, """
    |UPDATE OfflineSessionDbo
    |SET duration = ?
    |WHERE order_delivery_id = ?
    """.trimMargin(), 2) {
      // Duration widens to Long for binding, and reads narrow it back with toInt.
      bindLong(1, duration.toLong())
      bindLong(2, order_delivery_id)
    }
    notifyQueries(-169428736) {
      database.offlineSessionDboQueries.selectByStatus +
          database.offlineSessionDboQueries.selectByOrderDeliveryId +
          database.offlineSessionDboQueries.select
    }
  }

  /**
   * Sets one status on many rows at once. createArguments builds one placeholder per id: for ids
   * [10, 20] the clause is IN (?, ?), status binds at index 1, the ids bind at 2 and 3, and the
   * argument count is 3.
   */
  fun updateStatus(status: OfflineSessionStatus, order_delivery_id: Collection<Long>) {
    val order_delivery_idIndexes = createArguments(count = order_delivery_id.size)
    // The identifier is null because the SQL text changes with the collection size, so one cached
    // statement could not serve every call.
    driver.execute(null, """
    |UPDATE OfflineSessionDbo
    |SET status = ?
    |WHERE order_delivery_id IN $order_delivery_idIndexes
    """.trimMargin(), 1 + order_delivery_id.size) {
      bindString(1, database.OfflineSessionDboAdapter.statusAdapter.encode(status))
      order_delivery_id.forEachIndexed { index, order_delivery_id_ ->
          bindLong(index + 2, order_delivery_id_)
      }
    }
    notifyQueries(1974216286) {
      database.offlineSessionDboQueries.selectByStatus +
          database.offlineSessionDboQueries.selectByOrderDeliveryId +
          database.offlineSessionDboQueries.select
    }
  }

  fun deleteByDeliveryId(order_delivery_id: Long) {
    driver.execute(764444468, """
    |DELETE FROM OfflineSessionDbo
    |WHERE order_delivery_id = ?
    """.trimMargin(), 1) {
      bindLong(1, order_delivery_id)
    }
    notifyQueries(764444468) {
      database.offlineSessionDboQueries.selectByStatus +
          database.offlineSessionDboQueries.selectByOrderDeliveryId +
          database.offlineSessionDboQueries.select
    }
  }

  /**
   * Deletes rows whose created_at is strictly below the cutoff: purge(1000) removes a row at 999
   * and keeps one at 1000.
   */
  fun purge(created_at: Long) {
    driver.execute(-535791160, """
    |DELETE FROM OfflineSessionDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(-535791160) {
      database.offlineSessionDboQueries.selectByStatus +
          database.offlineSessionDboQueries.selectByOrderDeliveryId +
          database.offlineSessionDboQueries.select
    }
  }

  // Unused: it has no query of its own and is never created.
  inner class SelectByOrderDeliveryIdQuery<out T : Any> protected constructor() :
      Query<T>(selectByOrderDeliveryId, { throw NullPointerException() }) {
    override fun execute(): SqlCursor = throw NullPointerException()
  }

  /**
   * Filtered read bound to one status. Because it sits in the selectByStatus list, it re-runs when
   * any write method notifies.
   */
  inner class SelectByStatusQuery<out T : Any>(
    val status: OfflineSessionStatus,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByStatus, mapper) {
    /**
     * Runs on every execute, so the status is encoded and bound again each time.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(-893423672, """
    |SELECT *
    |FROM OfflineSessionDbo
    |WHERE status = ?
    """.trimMargin(), 1) {
      bindString(1, database.OfflineSessionDboAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "OfflineSessionDbo.sq:selectByStatus"
  }
}
