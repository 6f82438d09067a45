/*
 * Stores per-scope photo statuses in the TaskPhotoStatusDbo table and queries them by scope id
 * through a SqlDelight driver. Only the status enum goes through an adapter, and the other columns
 * are bound as they are. Each write calls notifyQueries on the database's select list, so active
 * SelectQuery instances reload.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.TaskPhotoStatusDbo
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class TaskPhotoStatusDboQueriesImpl(
    private val database: ISSqlDelightDbImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * SelectQuery instances register here when they gain listeners. Writes notify this list.
     */
    internal val select = CopyOnWriteArrayList<Query<*>>()

    /**
     * INSERT OR REPLACE overwrites a row that conflicts on a key instead of failing. created_at is
     * not supplied here, so it comes from the table definition.
     */
    fun insert(
        scope_id: String,
        photo_id: String,
        status: TaskPhotoStatusEntity.Status,
    ) {
        driver.execute(
            -1791074270,
            """
            |INSERT OR REPLACE INTO TaskPhotoStatusDbo(
            |    scope_id, photo_id, status
            |)
            |VALUES (?, ?, ?)
            """.trimMargin(),
            3
        ) {
            bindString(1, scope_id)
            bindString(2, photo_id)
            bindString(3, database.TaskPhotoStatusDboAdapter.statusAdapter.encode(status))
        }
        notifyQueries(-1791074270) { database.taskPhotoStatusDboQueries.select }
    }

    /**
     * The cutoff is bound as a raw long with no adapter, so it must use the same unit as the
     * stored created_at values. Rows are removed only when strictly older than the cutoff.
     */
    fun purge(created_at: Long) {
        driver.execute(
            -1020935646,
            """
            |DELETE FROM TaskPhotoStatusDbo
            |WHERE created_at < ?
            """.trimMargin(),
            1
        ) {
            bindLong(1, created_at)
        }
        notifyQueries(-1020935646) { database.taskPhotoStatusDboQueries.select }
    }

    /**
     * The filter is on scope_id alone, so the query can return several rows, one per stored photo.
     * Columns are read by position in table order.
     */
    fun select(scope_id: String): SelectQuery<TaskPhotoStatusDbo> = SelectQuery(scope_id) { cursor ->
        TaskPhotoStatusDbo(
            scope_id = cursor.getString(0)!!,
            photo_id = cursor.getString(1)!!,
            status = database.TaskPhotoStatusDboAdapter.statusAdapter.decode(cursor.getString(2)!!),
            created_at = cursor.getLong(3)!!
        )
    }

    /**
     * The public scope_id field keeps the filter value available to callers. execute binds it
     * again on every run.
     */
    inner class SelectQuery<out T : Any>(
        @JvmField val scope_id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(select, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            -1513303451,
            """
            |SELECT *
            |FROM TaskPhotoStatusDbo
            |WHERE scope_id = ?
            """.trimMargin(),
            1
        ) {
            bindString(1, scope_id)
        }

        override fun toString(): String = "TaskPhotoStatusDbo.sq:select"
    }
}
