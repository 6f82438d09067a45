/*
 * Wraps SQL access to the ReplacementTimerDbo table over a SqlDriver: a per-batch select returned
 * as an observable Query, plus three writes (upsert, purge by age, clear). Each write runs its
 * statement and then calls notifyQueries with the `select` listener list, so live select queries
 * re-run. The created_at value crosses the database boundary as a Long through the database's
 * adapter, decoded on read and encoded for purge.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.ReplacementTimerDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class ReplacementTimerQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener list shared by every SelectQuery instance; the writes below notify it, so observers
   * of any batch re-query after any write.
   */
  internal val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Reads columns by position in SELECT * order; batch_id and created_at use !!, so a null in
   * either throws, while replacement_timer_end_at may be null.
   */
  fun <T : Any> select(batch_id: Long, mapper: (
    batch_id: Long,
    replacement_timer_end_at: Long?,
    created_at: Date
  ) -> T): Query<T> = SelectQuery(batch_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      database.ReplacementTimerDboAdapter.created_atAdapter.decode(cursor.getLong(2)!!)
    )
  }

  fun select(batch_id: Long): Query<ReplacementTimerDbo> = select(batch_id) { batch_id_,
      replacement_timer_end_at, created_at ->
    ReplacementTimerDbo(
      batch_id_,
      replacement_timer_end_at,
      created_at
    )
  }

  /**
   * INSERT OR REPLACE makes SQLite replace a row on a key conflict instead of failing; created_at
   * is not bound here.
   */
  fun insertOrReplace(batch_id: Long?, replacement_timer_end_at: Long?) {
    driver.execute(-1828670898, """
        |INSERT OR REPLACE INTO ReplacementTimerDbo(
        |  batch_id,
        |  replacement_timer_end_at
        |) VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(1, batch_id)
          bindLong(2, replacement_timer_end_at)
        }
    // Must follow the write so that re-run selects see the new row.
    notifyQueries(-1828670898) { database.replacementTimerQueries.select }
  }

  /**
   * Deletes rows strictly older than created_at, compared in the Long form produced by the same
   * adapter used when reading.
   */
  fun purge(created_at: Date) {
    driver.execute(1869720033, """
    |DELETE FROM ReplacementTimerDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
          bindLong(1, database.ReplacementTimerDboAdapter.created_atAdapter.encode(created_at))
        }
    notifyQueries(1869720033) { database.replacementTimerQueries.select }
  }

  fun clearAll() {
    driver.execute(-1557922018, """DELETE FROM ReplacementTimerDbo""", 0)
    notifyQueries(-1557922018) { database.replacementTimerQueries.select }
  }

  private inner class SelectQuery<out T : Any>(
    public val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    /**
     * Runs on every execution, including re-runs after notification, binding batch_id afresh.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-2097290618, """
    |SELECT *
    |FROM ReplacementTimerDbo
    |WHERE batch_id = ?
    """.trimMargin(), 1) {
          bindLong(1, batch_id)
        }

    override fun toString(): String = "ReplacementTimer.sq:select"
  }
}
