/*
 * Keeps categorized deliveries in a SQLite table through SqlDelight, turning the list and the
 * creation time into column values with the database's adapters. Writes go straight to the driver,
 * then notify the queries registered in the shared `select` list so that live select results are
 * re-read. `SelectQuery` joins that list through the `Query` base class, which ties reads and
 * writes together.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.CategorizedDeliveriesDbo
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class CategorizedDeliveriesDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener list shared by every SelectQuery; copy-on-write lets notification walk it while
   * listeners are added or removed.
   */
  val select: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Reads columns by position (0 id, 1 encoded list, 2 creation time); each `!!` throws if that
   * column is NULL.
   */
  fun select(id: Long): Query<CategorizedDeliveriesDbo> = SelectQuery { cursor ->
    CategorizedDeliveriesDbo(
      id = cursor.getLong(0)!!,
      categorized_deliveries = cursor.getString(1)!!.let {
        database.CategorizedDeliveriesDboAdapter.categorized_deliveriesAdapter.decode(it) },
      created_at = cursor.getLong(2)!!.let {
        database.CategorizedDeliveriesDboAdapter.created_atAdapter.decode(it) }
    )
  }

  // The row id is always bound as 0, whatever id is passed in.
  fun insertOrReplace(id: Long?, categorized_deliveries: List<CategorizedDeliveries>) {
    // The integer identifies the statement for the driver's statement cache, and notifyQueries
    // below uses the same value.
    driver.execute(1_837_234_285, """
        |INSERT OR REPLACE INTO CategorizedDeliveriesDbo(
        |  id,
        |  categorized_deliveries
        |) VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(1, 0L)
          bindString(2,database.CategorizedDeliveriesDboAdapter.categorized_deliveriesAdapter.encode(categorized_deliveries))
        }
    notifyQueries(1_837_234_285) { database.categorizedDeliveriesDboQueries.select }
  }

  /**
   * Uses a strict less-than, so a row whose created_at equals the given Date is kept.
   */
  fun purge(created_at: Date) {
    driver.execute(-898_680_128, """
        |DELETE FROM CategorizedDeliveriesDbo
        |WHERE created_at < ?
        """.trimMargin(), 1) {
          bindLong(1,database.CategorizedDeliveriesDboAdapter.created_atAdapter.encode(created_at))
        }
    notifyQueries(-898_680_128) { database.categorizedDeliveriesDboQueries.select }
  }

  /**
   * Declared inner so that execute can reach the outer driver and pass the outer `select` list to
   * the base class.
   */
  inner class SelectQuery<out T : Any>(
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    // The id is always bound as 0.
    override fun execute(): SqlCursor = driver.executeQuery(-2_018_349_689, """
        |SELECT *
        |FROM CategorizedDeliveriesDbo
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, 0L)
        }

    override fun toString(): String = "CategorizedDeliveriesDbo.sq:select"
  }
}
