/*
 * Reads and writes rows of the OrientationDbo table, which pairs an identifier with an optional
 * completion Date stored in adapter-encoded form. Reads come back as Query objects that register
 * in two listener lists. Each write runs its SQL through the driver and then notifies both lists
 * so observers re-query.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OrientationDbo
import com.instacart.shopper.data.OrientationDboQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class OrientationDboQueriesImpl(val database: ISSqlDelightDbImpl, val driver: SqlDriver) : TransacterImpl(driver), OrientationDboQueries {
  /**
   * Listeners of count queries. CopyOnWriteArrayList lets listeners be added while a notification
   * iterates.
   */
  val orientationCount: MutableList<Query<*>> = CopyOnWriteArrayList()

  val selectAll: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Column 0 is the identifier and must be non-null. Column 1 is decoded into a Date by the
   * adapter and stays null when the column is null.
   */
  override fun selectAll(): Query<OrientationDbo> = Query(1885849165, selectAll, driver, "OrientationDbo.sq", "selectAll", "SELECT * FROM OrientationDbo") { cursor ->
    OrientationDbo(
      cursor.getString(0)!!,
      cursor.getString(1)?.let { database.OrientationDboAdapter.completed_atAdapter.decode(it) }
    )
  }

  override fun orientationCount(identifier: String?): OrientationCountQuery<Long> = OrientationCountQuery(identifier) { cursor ->
    cursor.getLong(0)!!
  }

  override fun deleteOrientationsExcept(identifier: Collection<String>) {
    // One placeholder per identifier, so three identifiers produce three bound parameters.
    val identifierIndexes = createArguments(count = identifier.size)
    driver.execute(null, """
    |DELETE FROM OrientationDbo
    |WHERE identifier NOT IN $identifierIndexes
    """.trimMargin(), identifier.size) {
        // SQL parameters are 1-based, hence index + 1.
        identifier.forEachIndexed { index, identifier_ ->
          bindString(index + 1, identifier_)
        }
    }
    notifyQueries(1674434655) { database.orientationDboQueries.orientationCount + database.orientationDboQueries.selectAll}
  }

  override fun insertOrReplace(identifier: String?, completed_at: Date?) {
    driver.execute(-842393120, """
    |INSERT OR REPLACE INTO OrientationDbo(
    |  identifier, completed_at
    |)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
        bindString(1, identifier)
        // A null date binds SQL NULL; otherwise the adapter's string form is stored.
        bindString(2, completed_at?.let { database.OrientationDboAdapter.completed_atAdapter.encode(it) })
    }
    notifyQueries(-842393120) { database.orientationDboQueries.orientationCount + database.orientationDboQueries.selectAll}
  }

  inner class OrientationCountQuery<out T : Any>(
    val identifier: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(orientationCount, mapper) {
    /**
     * Because the match uses =, a null identifier matches no rows and the count is 0.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1630068951, """
    |SELECT COUNT(1)
    |FROM OrientationDbo
    |WHERE identifier = ?
    """.trimMargin(), 1) {
        bindString(1, identifier)
    }

    override fun toString(): String = "OrientationDbo.sq:orientationCount"
  }
}
