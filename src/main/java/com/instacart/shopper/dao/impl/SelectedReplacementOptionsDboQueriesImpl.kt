/*
 * Runs the SQL for selected replacement options: upserting, deleting one option, purging by
 * creation time, and reading every row for one original order item. Each write runs through the
 * driver and then notifies the queries in the database's select list, so any listening query runs
 * again. The enum and date columns pass through the database's adapters on both write and read.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.dao.picking.ReplacementOptionPickedViaEntity
import com.instacart.shopper.data.SelectedReplacementOptionsDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class SelectedReplacementOptionsDboQueriesImpl(
  @JvmField val database: ISSqlDelightDbImpl,
  @JvmField val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Queries register in this list. Because it is a copy-on-write list, a write can iterate it
   * while queries are being added or removed.
   */
  @JvmField val selectByOriginalOrderItemId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  fun upsert(
    productId: Long,
    originalOrderItemId: Long,
    imageUrl: String?,
    name: String,
    itemId: Long,
    pickedVia: ReplacementOptionPickedViaEntity
  ) {
    // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing. The same
    // identifier is passed to notifyQueries below.
    driver.execute(1650112190, """
        |INSERT OR REPLACE INTO SelectedReplacementOptionsDbo(
        |    productId,
        |    originalOrderItemId,
        |    imageUrl,
        |    name,
        |    itemId,
        |    pickedVia
        |) VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(1, productId)
          bindLong(2, originalOrderItemId)
          bindString(3, imageUrl)
          bindString(4, name)
          bindLong(5, itemId)
          // pickedVia is stored as the adapter's encoded string, and the select decodes it with
          // the same adapter, so the two must stay in step.
          bindString(6, database.SelectedReplacementOptionsDboAdapter.pickedViaAdapter.encode(pickedVia))
        }
    notifyQueries(1650112190) { database.selectedReplacementOptionsDboQueries.selectByOriginalOrderItemId }
  }

  fun selectByOriginalOrderItemId(originalOrderItemId: Long):
      SelectByOriginalOrderItemIdQuery<SelectedReplacementOptionsDbo> {
    val mapper = { productId: Long, originalOrderItemId_: Long, imageUrl: String?, name: String, itemId: Long,
        pickedVia: ReplacementOptionPickedViaEntity, createdAt: Date ->
      SelectedReplacementOptionsDbo(
        productId,
        originalOrderItemId_,
        imageUrl,
        name,
        itemId,
        pickedVia,
        createdAt
      )
    }
    // Columns are read by position 0 through 6 in SELECT * order. Every column except imageUrl is
    // asserted non-null, so a null in any other column throws.
    return SelectByOriginalOrderItemIdQuery(originalOrderItemId) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2),
        cursor.getString(3)!!,
        cursor.getLong(4)!!,
        database.SelectedReplacementOptionsDboAdapter.pickedViaAdapter.decode(cursor.getString(5)!!),
        database.SelectedReplacementOptionsDboAdapter.created_atAdapter.decode(cursor.getLong(6)!!)
      )
    }
  }

  fun delete(originalOrderItemId: Long, productId: Long) {
    // Only a row matching both ids is removed. When no row matches, the table is unchanged, but
    // listeners are still notified.
    driver.execute(1153049402, """
        |DELETE FROM SelectedReplacementOptionsDbo
        |WHERE originalOrderItemId = ? AND productId = ?
        """.trimMargin(), 2) {
          bindLong(1, originalOrderItemId)
          bindLong(2, productId)
        }
    notifyQueries(1153049402) { database.selectedReplacementOptionsDboQueries.selectByOriginalOrderItemId }
  }

  fun purge(createdAt: Date) {
    // Removes rows whose created_at is strictly earlier than the given date, so a row created
    // exactly at createdAt is kept.
    driver.execute(325854524, """
        |DELETE FROM SelectedReplacementOptionsDbo
        |WHERE created_at < ?
        """.trimMargin(), 1) {
          // The date is encoded with the adapter that decodes created_at, so the comparison is
          // made on the encoded Long values.
          bindLong(1, database.SelectedReplacementOptionsDboAdapter.created_atAdapter.encode(createdAt))
        }
    notifyQueries(325854524) { database.selectedReplacementOptionsDboQueries.selectByOriginalOrderItemId }
  }

  /**
   * Passing selectByOriginalOrderItemId to Query places this query in that instance's listener
   * list.
   */
  inner class SelectByOriginalOrderItemIdQuery<out T : Any>(
    @JvmField val originalOrderItemId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByOriginalOrderItemId, mapper) {
    /**
     * Each execute runs the SELECT again with the stored id, so a notified query reads the current
     * rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1277430199, """
    |SELECT *
    |FROM SelectedReplacementOptionsDbo
    |WHERE originalOrderItemId = ?
  """.trimMargin(), 1) {
      bindLong(1, originalOrderItemId)
    }

    override fun toString(): String = "SelectedReplacementOptionsDbo.sq:selectByOriginalOrderItemId"
  }
}
