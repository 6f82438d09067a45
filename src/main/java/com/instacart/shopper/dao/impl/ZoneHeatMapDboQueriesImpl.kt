/*
 * Stores and reads zone heat map rows through a SQLDelight driver. select(zone_id) returns a live
 * Query that maps each row into a ZoneHeatMapDbo, decoding both dates from stored Longs.
 * insertOrReplace and purge write rows, then notify the queries held in select so their listeners
 * re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.ZoneHeatMapDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

public class ZoneHeatMapDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver
) : TransacterImpl(driver) {
  public val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  public fun insertOrReplace(
    zone_id: Long?,
    zone: String,
    heatmap: String
  ): Unit {
    // Only zone_id, zone and heatmap are written, so updated_at and created_at are left to the
    // table. A null zone_id is bound as SQL NULL.
    driver.execute(519304208,
        """
    |INSERT OR REPLACE INTO ZoneHeatMapDbo(
    |  zone_id,
    |  zone,
    |  heatmap
    |) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindLong(1, zone_id)
      bindString(2, zone)
      bindString(3, heatmap)
    }
    notifyQueries(519304208, { database.zoneHeatMapDboQueries.select })
  }

  public fun purge(created_at: Date): Unit {
    // Drops rows created strictly before the cutoff, compared as encoded Longs.
    driver.execute(-1900685789, """
    |DELETE FROM ZoneHeatMapDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, database.ZoneHeatMapDboAdapter.created_atAdapter.encode(created_at))
    }
    notifyQueries(-1900685789, { database.zoneHeatMapDboQueries.select })
  }

  public fun select(zone_id: Long): Query<ZoneHeatMapDbo> = select(zone_id) {
      zone_id_, zone, heatmap, updated_at, created_at ->
    ZoneHeatMapDbo(
      zone_id_,
      zone,
      heatmap,
      updated_at,
      created_at
    )
  }

  /**
   * Columns are read by position, so the table must keep zone_id, zone, heatmap, updated_at and
   * created_at in this order for SELECT * to map correctly.
   */
  private fun <T : Any> select(zone_id: Long, mapper: (
    zone_id: Long,
    zone: String,
    heatmap: String,
    updated_at: Date,
    created_at: Date
  ) -> T): Query<T> = SelectQuery(zone_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.ZoneHeatMapDboAdapter.updated_atAdapter.decode(cursor.getLong(3)!!),
      database.ZoneHeatMapDboAdapter.created_atAdapter.decode(cursor.getLong(4)!!)
    )
  }

  public inner class SelectQuery<out T : Any>(
    public val zone_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1279213188,
    """
    |SELECT *
    |FROM ZoneHeatMapDbo
    |WHERE zone_id = ?
    """.trimMargin(), 1) {
      bindLong(1, zone_id)
    }

    public override fun toString(): String = "ZoneHeatMapDbo.sq:select"
  }
}
