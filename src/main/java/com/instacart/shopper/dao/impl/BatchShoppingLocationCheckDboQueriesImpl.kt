/*
 * Records warehouse location ids against shopping batches and reads them back by batch id. insert
 * and purge each notify the selectByBatchId listener list after writing, so live queries re-run.
 * created_atAdapter is used both ways: purge encodes its Date cutoff into the stored long, and the
 * reader decodes column 3 back into a Date.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchShoppingLocationCheckDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class BatchShoppingLocationCheckDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  fun insert(batch_id: Long, warehouse_location_id: Long) {
    // On a uniqueness conflict the old row is replaced instead of the insert failing; which
    // columns are unique is set by the table.
    driver.execute(1951064062, """
        |INSERT OR REPLACE INTO BatchShoppingLocationCheckDbo(
        |  batch_id,
        |  warehouse_location_id
        |  ) VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(1, batch_id)
          bindLong(2, warehouse_location_id)
        }
    notifyQueries(1951064062, { database.batchShoppingLocationCheckDboQueries.selectByBatchId })
  }

  fun purge(created_at: Date) {
    driver.execute(-623126842,
        """DELETE FROM BatchShoppingLocationCheckDbo
        |WHERE created_at < ?""".trimMargin(), 1) {
          // The cutoff goes through the same adapter used to decode column 3, so the comparison
          // runs on the stored long form; only rows strictly older are deleted.
          bindLong(1, database.BatchShoppingLocationCheckDboAdapter.created_atAdapter.encode(created_at))
        }
    notifyQueries(-623126842, { database.batchShoppingLocationCheckDboQueries.selectByBatchId })
  }

  val selectByBatchId = CopyOnWriteArrayList<Query<*>>()

  /**
   * Maps four columns by position, so the table's column order must match; a null in any column
   * makes !! throw.
   */
  fun selectByBatchId(batch_id: Long): Query<BatchShoppingLocationCheckDbo> =
      SelectByBatchIdQuery(batch_id) { cursor ->
    BatchShoppingLocationCheckDbo(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      database.BatchShoppingLocationCheckDboAdapter.created_atAdapter.decode(cursor.getLong(3)!!)
    )
  }

  /**
   * Each instance keeps its batch id, so a re-run after notification repeats the same lookup;
   * toString returns a label naming the source query.
   */
  inner class SelectByBatchIdQuery<out T : Any>(
    val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByBatchId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(246287453, """
        |SELECT *
        |FROM BatchShoppingLocationCheckDbo
        |WHERE batch_id = ?
        """.trimMargin(), 1) {
          bindLong(1, batch_id)
        }

    override fun toString(): String = "BatchShoppingLocationCheckDbo.sq:selectByBatchId"
  }
}
