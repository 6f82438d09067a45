/*
 * Keeps one dashboard presentation in the DashboardDbo table through SQLDelight. insertOrReplace
 * encodes the dashboard with the database's adapter and writes it, and deleteAll clears the table.
 * Both then notify the queries registered in the select list reached through
 * database.dashboardDboQueries, so those queries re-run. select returns a SelectQuery that turns
 * each row back into a DashboardDbo with the same adapters.
 */
package com.instacart.shopper.dao.impl

import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.data.DashboardDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

public class DashboardDboQueriesImpl(
    public val database: ISSqlDelightDbImpl,
    public val driver: SqlDriver
) : TransacterImpl(driver) {
    /**
     * Queries built by SelectQuery register here, and notifyQueries walks this list after each
     * write.
     */
    public val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    // The query always looks up the row with id 0; the argument is not bound.
    public fun select(select: Long): Query<DashboardDbo> {
        val mapper: (Long, ISDashboardPresentation, Date) -> DashboardDbo = { id_, dashboard, created_at ->
            DashboardDbo(
                id_,
                dashboard,
                created_at
            )
        }
        // Columns are read by position: 0 is id, 1 is the encoded dashboard string and 2 is
        // created_at as a long. Each !! throws if that column is NULL.
        return SelectQuery { cursor ->
            mapper(
                cursor.getLong(0)!!,
                database.DashboardDboAdapter.dashboardAdapter.decode(cursor.getString(1)!!),
                database.DashboardDboAdapter.created_atAdapter.decode(cursor.getLong(2)!!)
            )
        }
    }

    // The dashboard is stored as a single row with id 0.
    public fun insertOrReplace(dashboard: ISDashboardPresentation) {
        val id: Long = 0L
        // INSERT OR REPLACE overwrites an existing id-0 row, so repeated calls keep one row
        // instead of adding more.
        driver.execute(52182372, """
        |INSERT OR REPLACE INTO DashboardDbo(
        |  id,
        |  dashboard
        |) VALUES (?, ?)
        """.trimMargin(), 2) {
            bindLong(1, id)
            bindString(2, database.DashboardDboAdapter.dashboardAdapter.encode(dashboard))
        }
        // This runs after the write, so observers re-query and see the new dashboard.
        notifyQueries(52182372) { database.dashboardDboQueries.select }
    }

    public fun deleteAll() {
        // After this, SelectQuery's cursor is empty until the next insert.
        driver.execute(1506941378, """DELETE FROM DashboardDbo""", 0)
        notifyQueries(1506941378) { database.dashboardDboQueries.select }
    }

    public inner class SelectQuery<out T : Any>(
        mapper: (SqlCursor) -> T
    ) : Query<T>(select, mapper) {
        /**
         * This runs again on every execute, including re-runs triggered by notifyQueries.
         */
        public override fun execute(): SqlCursor = driver.executeQuery(-1763481936, """
        |SELECT *
        |FROM DashboardDbo
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindLong(1, 0L)
        }

        public override fun toString(): String = "DashboardDbo.sq:select"
    }
}
