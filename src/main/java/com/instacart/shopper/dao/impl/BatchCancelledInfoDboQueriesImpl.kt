/*
 * Reads and writes the BatchCancelledInfoDbo table through a SqlDriver. One query reads a single
 * row, and insert, purge and delete change rows. The cursor mapper turns columns 0 to 9 into typed
 * values, and the database's column adapters decode the cancellation type and the actions, which
 * are stored as strings. Each write binds its arguments, runs its statement and then calls
 * notifyQueries with the count and getOne lists, so that registered queries learn the table
 * changed.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchCancelledInfoDbo
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class BatchCancelledInfoDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Holds the queries built by getOne. Each write method notifies the listeners of these queries
   * after it changes the table.
   */
  val getOne: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val count: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Reads at most one row with no ORDER BY, so the database picks which row comes back when there
   * are several. Columns read with !! throw on null, which covers id, cancellation_type, title,
   * message, primary_cta and created_at.
   */
  private fun <T : Any> getOne(mapper: (
    id: Long,
    cancellation_type: BatchCancelledInfo.CancellationType,
    title: String,
    message: String,
    primary_cta: BatchCancelledInfo.Action,
    secondary_cta: BatchCancelledInfo.Action?,
    secondary_button_text: String?,
    learn_more_text: String?,
    learn_more_deeplink: String?,
    created_at: Long
  ) -> T): Query<T> = Query(45107745, getOne, driver,
      "BatchCancelledInfoDbo.sq", "getOne", """
  |SELECT *
  |FROM BatchCancelledInfoDbo
  |LIMIT 1
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.BatchCancelledInfoDboAdapter.cancellation_typeAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.BatchCancelledInfoDboAdapter.primary_ctaAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)?.let {
        // Decodes only when the column is non-null; a null column stays a null action.
        database.BatchCancelledInfoDboAdapter.secondary_ctaAdapter.decode(it)
      },
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)!!
    )
  })

  /**
   * Builds a BatchCancelledInfoDbo from each row, passing the fields in column order.
   */
  fun getOne(): Query<BatchCancelledInfoDbo> = getOne { id, cancellation_type,
      title, message, primary_cta, secondary_cta, secondary_button_text, learn_more_text,
      learn_more_deeplink, created_at ->
    BatchCancelledInfoDbo(
      id,
      cancellation_type,
      title,
      message,
      primary_cta,
      secondary_cta,
      secondary_button_text,
      learn_more_text,
      learn_more_deeplink,
      created_at
    )
  }

  /**
   * Leaves id and created_at out of the column list, so this method never sets them.
   */
  fun insert(
    cancellation_type: BatchCancelledInfo.CancellationType,
    title: String,
    message: String,
    primary_cta: BatchCancelledInfo.Action,
    secondary_cta: BatchCancelledInfo.Action?,
    secondary_button_text: String?,
    learn_more_text: String?,
    learn_more_deeplink: String?
  ) {
    driver.execute(110669226, """
    |INSERT INTO BatchCancelledInfoDbo(
    |cancellation_type,
    |title,
    |message,
    |primary_cta,
    |secondary_cta,
    |secondary_button_text,
    |learn_more_text,
    |learn_more_deeplink
    |) VALUES (
    |?,?,?,?,?,?,?,?
    |)
  """.trimMargin(), 8) {
      // Bind indexes start at 1 and follow the column order of the INSERT.
      bindString(1, database.BatchCancelledInfoDboAdapter.cancellation_typeAdapter.encode(cancellation_type))
      bindString(2, title)
      bindString(3, message)
      bindString(4, database.BatchCancelledInfoDboAdapter.primary_ctaAdapter.encode(primary_cta))
      // Binds null directly for a missing action, so the adapter never sees null.
      bindString(5, secondary_cta?.let {
        database.BatchCancelledInfoDboAdapter.secondary_ctaAdapter.encode(it)
      })
      bindString(6, secondary_button_text)
      bindString(7, learn_more_text)
      bindString(8, learn_more_deeplink)
    }
    // Runs after the write so that listeners of count and getOne re-query and see the new row.
    notifyQueries(110669226, { database.batchCancelledInfoDboQueries.count + database.batchCancelledInfoDboQueries.getOne })
  }

  /**
   * Removes only rows strictly older than the argument. For example, purge(100) deletes a row with
   * created_at 99 and keeps a row with created_at 100.
   */
  fun purge(created_at: Long) {
    driver.execute(-1375231078, """
    |DELETE FROM BatchCancelledInfoDbo
    |WHERE created_at < ?
  """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    notifyQueries(-1375231078, { database.batchCancelledInfoDboQueries.count + database.batchCancelledInfoDboQueries.getOne })
  }

  /**
   * An id with no matching row deletes nothing, but notifyQueries still runs.
   */
  fun delete(id: Long) {
    driver.execute(-40996708, """
    |DELETE FROM BatchCancelledInfoDbo
    |WHERE id = ?
  """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(-40996708, { database.batchCancelledInfoDboQueries.count + database.batchCancelledInfoDboQueries.getOne })
  }
}
