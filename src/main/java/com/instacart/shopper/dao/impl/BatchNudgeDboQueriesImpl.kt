/*
 * Reads and writes per-batch nudge rows in BatchNudgeDbo, turning config and settings objects into
 * stored strings and back with the database's adapters. Each write runs its statement and then
 * calls notifyQueries on the select listener list, so live queries from select(batch_id) re-run.
 * SelectQuery supplies the SQL, and the mapper given by select builds each BatchNudgeDbo.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchNudgeDbo
import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class BatchNudgeDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  fun purge(created_at: Long) {
    // Deletion is strictly older-than: with a cutoff of 1000, a row created at 999 is removed and
    // one at 1000 stays.
    driver.execute(585614358, """
        |DELETE FROM BatchNudgeDbo
        |WHERE created_at < ?
        """.trimMargin(), 1) {
          bindLong(1, created_at)
        }
    notifyQueries(585614358, { database.batchNudgeDboQueries.select })
  }

  /**
   * Listener list for live select queries: SelectQuery hands it to Query, and every write method
   * here notifies it.
   */
  val select = CopyOnWriteArrayList<Query<*>>()

  /**
   * Reads columns by position from SELECT *, so the table's column order must match; any null
   * column makes the !! calls throw.
   */
  fun select(batch_id: Long): Query<BatchNudgeDbo> = SelectQuery(batch_id) { cursor ->
    BatchNudgeDbo(
      cursor.getLong(0)!!,
      database.BatchNudgeDboAdapter.configAdapter.decode(cursor.getString(1)!!),
      database.BatchNudgeDboAdapter.settingsAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!
    )
  }

  fun update(settings: BatchNudgeSettings, batch_id: Long) {
    // Only the settings column changes; if no row has this batch_id nothing is updated, yet
    // listeners are still notified.
    driver.execute(1112281790, """UPDATE BatchNudgeDbo SET settings = ? WHERE batch_id = ?""", 2) {
          bindString(1, database.BatchNudgeDboAdapter.settingsAdapter.encode(settings))
          bindLong(2, batch_id)
        }
    notifyQueries(1112281790, { database.batchNudgeDboQueries.select })
  }

  // Keeps the stored settings of an existing row; the given settings only apply to a new row.
  fun upsert(
    batch_id: Long?,
    config: BatchNudgeConfig,
    settings: String
  ) {
    driver.execute(null, """
        |INSERT OR REPLACE INTO BatchNudgeDbo(
        |batch_id,
        |config,
        |settings
        |) VALUES (
        |?,
        |?,
        |COALESCE((SELECT settings FROM BatchNudgeDbo WHERE batch_id = ?), ?)
        |)
        """.trimMargin(), 4) {
          // The batch id is bound twice, at 1 as the row key and at 3 for the subquery; e.g. row 7
          // holding settings S1 and upsert(7, c, S2) stores config c but keeps S1.
          bindLong(1, batch_id)
          bindString(2, database.BatchNudgeDboAdapter.configAdapter.encode(config))
          bindLong(3, batch_id)
          bindString(4, settings)
        }
    notifyQueries(1112732452, { database.batchNudgeDboQueries.select })
  }

  inner class SelectQuery<out T : Any>(
    val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1045106417, """
        |SELECT *
        |FROM BatchNudgeDbo
        |WHERE batch_id = ?
        """.trimMargin(), 1) {
          bindLong(1, batch_id)
        }

    override fun toString(): String = "BatchNudgeDbo.sq:select"
  }
}
