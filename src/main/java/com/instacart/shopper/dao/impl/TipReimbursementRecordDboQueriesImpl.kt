/*
 * Reads and writes rows of the TipReimbursementRecordDbo table, one row per batch_id with a
 * created_at timestamp. Dates are stored as longs and pass through the database's created_at
 * adapter on every read and write. Each read builds a Query that registers its listeners in the
 * getAll or get list. Each write runs its SQL and then calls notifyQueries with both lists, so
 * every open query re-runs and sees the change.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.TipReimbursementRecordDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class TipReimbursementRecordDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener lists that Query objects join; the three write methods hand both lists to
   * notifyQueries after changing rows.
   */
  val getAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  val get: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

  fun getAll(): Query<TipReimbursementRecordDbo> = getAll { batch_id, created_at ->
    TipReimbursementRecordDbo(
      batch_id,
      created_at
    )
  }

  /**
   * Column 1 is read as a Long and decoded to a Date by the adapter; the !! throws if either
   * column is NULL.
   */
  fun <T : Any> getAll(mapper: (Long, Date) -> T): Query<T> = Query(-1496095539, getAll, driver,
      "TipReimbursementRecordDbo.sq", "getAll",
      "SELECT *\nFROM TipReimbursementRecordDbo\nORDER BY created_at ASC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.TipReimbursementRecordDboAdapter.created_atAdapter.decode(cursor.getLong(1)!!)
    )
  }

  fun get(batch_id: Long): GetQuery<TipReimbursementRecordDbo> = get(batch_id) { batch_id_, created_at ->
    TipReimbursementRecordDbo(
      batch_id_,
      created_at
    )
  }

  fun <T : Any> get(batch_id: Long, mapper: (Long, Date) -> T): GetQuery<T> = GetQuery(batch_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.TipReimbursementRecordDboAdapter.created_atAdapter.decode(cursor.getLong(1)!!)
    )
  }

  /**
   * Only batch_id is bound, so created_at gets whatever the table gives an omitted column; a row
   * that conflicts on a unique key is replaced rather than failing.
   */
  fun insertOrReplace(batch_id: Long?): Unit {
    driver.execute(-2074401264, """
    |INSERT OR REPLACE INTO TipReimbursementRecordDbo(
    |  batch_id
    |) VALUES (?)
    """.trimMargin(), 1) {
          bindLong(1, batch_id)
        }
    notifyQueries(-2074401264, { database.tipReimbursementRecordDboQueries.get +
        database.tipReimbursementRecordDboQueries.getAll })
  }

  fun insertOrReplaceWithDate(
    batch_id: Long?,
    created_at: Date
  ): Unit {
    driver.execute(376062191, """
    |INSERT OR REPLACE INTO TipReimbursementRecordDbo(
    |  batch_id, created_at
    |) VALUES (?, ?)
    """.trimMargin(), 2) {
      bindLong(1, batch_id)
      bindLong(2, database.TipReimbursementRecordDboAdapter.created_atAdapter.encode(created_at))
    }
    notifyQueries(376062191,  { database.tipReimbursementRecordDboQueries.get +
        database.tipReimbursementRecordDboQueries.getAll })
  }

  /**
   * The comparison is strict, so a row whose created_at equals the cutoff is kept; both sides are
   * compared as adapter-encoded longs.
   */
  fun purge(created_at: Date): Unit {
    driver.execute(1075021859, """
    |DELETE FROM TipReimbursementRecordDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
          bindLong(1, database.TipReimbursementRecordDboAdapter.created_atAdapter.encode(created_at))
        }
    notifyQueries(1075021859, { database.tipReimbursementRecordDboQueries.get +
        database.tipReimbursementRecordDboQueries.getAll })
  }

  /**
   * Keeps batch_id so every execute, including re-runs after a write, binds the same id.
   */
  inner class GetQuery<out T : Any>(
    val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(get, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1496095538, """
    |SELECT *
    |FROM TipReimbursementRecordDbo
    |WHERE batch_id = ?
    """.trimMargin(), 1) {
          bindLong(1, batch_id)
        }

    override fun toString(): String = "TipReimbursementRecordDbo.sq:get"
  }
}
