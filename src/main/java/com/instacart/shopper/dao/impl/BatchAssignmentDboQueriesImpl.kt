/*
 * Reads and writes rows of the BatchAssignmentDbo table through the SqlDriver, turning cursor rows
 * into BatchAssignmentDbo or SelectBatchAssignmentLatest objects. The assigned_at date is turned
 * into a string and back through the adapter on the database object. Two thread-safe lists hold
 * the live queries for the two reads. After each write, notifyQueries passes both lists so their
 * listeners can run the reads again.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchAssignmentDbo
import com.instacart.shopper.data.SelectBatchAssignmentLatest
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class BatchAssignmentDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Live by-batch queries; SelectQuery instances register here, and every write method notifies
   * this list.
   */
  val select = CopyOnWriteArrayList<Query<*>>()

  val selectBatchAssignmentLatest = CopyOnWriteArrayList<Query<*>>()

  private fun <T : Any> select(batch_id: Long, mapper: (
    batch_id: Long,
    assigned_at: Date?,
    declined: Boolean,
    created_at: Long
  ) -> T): Query<T> = SelectQuery(batch_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { database.BatchAssignmentDboAdapter.assigned_atAdapter.decode(it) },
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!!
    )
  }

  fun select(batch_id: Long): Query<BatchAssignmentDbo> = select(batch_id) { batch_id_, assigned_at, declined, created_at ->
    BatchAssignmentDbo(
      batch_id_,
      assigned_at,
      declined,
      created_at
    )
  }

  /**
   * Rows with a NULL assigned_at are filtered out, which keeps the non-null assertion on column 1
   * from failing; an empty result yields no row.
   */
  fun selectBatchAssignmentLatest(): Query<SelectBatchAssignmentLatest> = Query(380_993_617, selectBatchAssignmentLatest,
      driver, "BatchAssignmentDbo.sq", "selectBatchAssignmentLatest", """
  |SELECT *
  |FROM BatchAssignmentDbo
  |WHERE BatchAssignmentDbo.assigned_at IS NOT NULL
  |ORDER BY BatchAssignmentDbo.assigned_at DESC LIMIT 1
  """.trimMargin()) { cursor ->
    SelectBatchAssignmentLatest(
      cursor.getLong(0)!!,
      cursor.getString(1)!!.let { database.BatchAssignmentDboAdapter.assigned_atAdapter.decode(it) },
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!!
    )
  }

  fun insertOrReplace(
    batch_id: Long?,
    assigned_at: Date?,
    declined: Boolean
  ) {
    // A row with the same key is replaced rather than rejected.
    driver.execute(-830_656_777, """
    |INSERT OR REPLACE INTO BatchAssignmentDbo(
    |    batch_id, assigned_at, declined
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindLong(1, batch_id)
      bindString(2, assigned_at?.let { database.BatchAssignmentDboAdapter.assigned_atAdapter.encode(it) })
      bindLong(3, if (declined) 1L else 0L)
    }
    notifyQueries(-830_656_777, {
      database.batchAssignmentDboQueries.let { it.select + it.selectBatchAssignmentLatest }
    })
  }

  fun updateDeclinedStatus(batch_id: Long) {
    driver.execute(95_750_122, """
    |UPDATE BatchAssignmentDbo
    |SET declined = ?
    |WHERE batch_id = ?
    """.trimMargin(), 2) {
      // The condition is constant, so this always stores 1 and can only mark a batch as declined.
      bindLong(1, if (true) 1L else 0L)
      bindLong(2, batch_id)
    }
    notifyQueries(95_750_122, {
      database.batchAssignmentDboQueries.let { it.select + it.selectBatchAssignmentLatest }
    })
  }

  /**
   * The comparison is strict: purge(100) deletes a row with created_at 99 but keeps one with 100.
   */
  fun purge(created_at: Long) {
    driver.execute(-696_699_446, """
    |DELETE FROM BatchAssignmentDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(-696_699_446, {
      database.batchAssignmentDboQueries.let { it.select + it.selectBatchAssignmentLatest }
    })
  }

  fun deleteAll() {
    driver.execute(920_679_829, """DELETE FROM BatchAssignmentDbo""", 0)
    notifyQueries(920_679_829, {
      database.batchAssignmentDboQueries.let { it.select + it.selectBatchAssignmentLatest }
    })
  }

  /**
   * Each execute runs the lookup again with the stored batch_id, so notified listeners get fresh
   * rows.
   */
  inner class SelectQuery<out T : Any>(
    val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-51_915_843, """
    |SELECT *
    |FROM BatchAssignmentDbo
    |WHERE batch_id = ?
    """.trimMargin(), 1) {
      bindLong(1, batch_id)
    }

    override fun toString(): String = "BatchAssignmentDbo.sq:select"
  }
}
