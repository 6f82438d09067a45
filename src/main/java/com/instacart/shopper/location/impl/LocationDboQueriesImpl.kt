/*
 * Runs the SQL for the LocationDbo table: it inserts or replaces a point, deletes rows older than
 * a cutoff or deletes all rows, and reads rows at or after a cutoff. After each write it calls
 * notifyQueries with the selectAll listener list, so any live SelectAllQuery is told to re-run.
 * Reads pass each cursor row by column position to a caller's mapper. The plain overload of
 * selectAll maps rows to LocationDbo.
 */
package com.instacart.shopper.location.impl

import com.instacart.shopper.location.LocationDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor

import java.util.concurrent.CopyOnWriteArrayList

class LocationDboQueriesImpl(
  val database: LocationDatabaseImpl,
  val driver: AndroidSqliteDriver
) : TransacterImpl(driver) {
  /**
   * Holds the listener list for selectAll queries. Each SelectAllQuery hands this list to Query,
   * and every write notifies it.
   */
  internal val selectAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  fun insertOrReplace(
    latitude: Double,
    longitude: Double,
    lat_lon_accuracy: Double?,
    altitude: Double?,
    altitude_accuracy: Double?,
    speed: Double?,
    speed_accuracy: Double?,
    bearing: Double?,
    bearing_accuracy: Double?,
    provider: String,
    time_millis: Long,
    is_mock: Boolean
  ) {
    // The primary key is (latitude, longitude, time_millis), so a point with the same three values
    // replaces the old row and does not fail.
    driver.execute(186359116, """
        |INSERT OR REPLACE INTO LocationDbo(
        |  latitude,
        |  longitude,
        |  lat_lon_accuracy,
        |  altitude,
        |  altitude_accuracy,
        |  speed,
        |  speed_accuracy,
        |  bearing,
        |  bearing_accuracy,
        |  provider,
        |  time_millis,
        |  is_mock
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          // The bind order must match the column list above. is_mock is stored as 1 or 0.
          var parameterIndex = 1
          bindDouble(parameterIndex++, latitude)
          bindDouble(parameterIndex++, longitude)
          bindDouble(parameterIndex++, lat_lon_accuracy)
          bindDouble(parameterIndex++, altitude)
          bindDouble(parameterIndex++, altitude_accuracy)
          bindDouble(parameterIndex++, speed)
          bindDouble(parameterIndex++, speed_accuracy)
          bindDouble(parameterIndex++, bearing)
          bindDouble(parameterIndex++, bearing_accuracy)
          bindString(parameterIndex++, provider)
          bindLong(parameterIndex++, time_millis)
          bindLong(parameterIndex++, if (is_mock) 1L else 0L)
        }
    notifyQueries(186359116) { database.locationDboQueries.selectAll }
  }

  fun purge(time_millis: Long) {
    // The comparison is strict, so with a cutoff of 1000 a row at 999 is deleted and a row at 1000
    // is kept. This matches the >= in selectAll.
    driver.execute(-1830249889, """
        |DELETE FROM LocationDbo
        |WHERE time_millis < ?
        """.trimMargin(), 1) {
          var parameterIndex = 1
          bindLong(parameterIndex++, time_millis)
        }
    notifyQueries(-1830249889) { database.locationDboQueries.selectAll }
  }

  fun purgeAll() {
    driver.execute(-364554558, """DELETE FROM LocationDbo""", 0)
    notifyQueries(-364554558) { database.locationDboQueries.selectAll }
  }

  fun <T : Any> selectAll(
    time_millis: Long,
    mapper: (
      latitude: Double,
      longitude: Double,
      lat_lon_accuracy: Double?,
      altitude: Double?,
      altitude_accuracy: Double?,
      speed: Double?,
      speed_accuracy: Double?,
      bearing: Double?,
      bearing_accuracy: Double?,
      provider: String,
      time_millis: Long,
      is_mock: Boolean
    ) -> T
  ): SelectAllQuery<T> = SelectAllQuery(time_millis) { cursor ->
    mapper(
      cursor.getDouble(0)!!,
      cursor.getDouble(1)!!,
      cursor.getDouble(2),
      cursor.getDouble(3),
      cursor.getDouble(4),
      cursor.getDouble(5),
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!! == 1L
    )
  }

  /**
   * The lambda parameter is named time_millis_ so it does not shadow this function's time_millis
   * cutoff.
   */
  fun selectAll(time_millis: Long): Query<LocationDbo> = selectAll(time_millis) { latitude, longitude, lat_lon_accuracy, altitude, altitude_accuracy, speed, speed_accuracy, bearing, bearing_accuracy, provider, time_millis_, is_mock ->
    LocationDbo(
      latitude,
      longitude,
      lat_lon_accuracy,
      altitude,
      altitude_accuracy,
      speed,
      speed_accuracy,
      bearing,
      bearing_accuracy,
      provider,
      time_millis_,
      is_mock
    )
  }

  inner class SelectAllQuery<out T : Any>(
    val time_millis: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAll, mapper) {
    /**
     * This runs each time the query results are read, and it uses the cutoff captured when the
     * query was built.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1548438201, """
    |SELECT *
    |FROM LocationDbo
    |WHERE time_millis >= ?
    """.trimMargin(), 1) {
      var parameterIndex = 1
      bindLong(parameterIndex++, time_millis)
    }

    override fun toString(): String = "LocationDbo.sq:selectAll"
  }
}
