/*
 * Keeps the SafetyIncidentsDbo table behind a SqlDriver: getAll returns an observable Query over
 * every row, update upserts one incident and deleteAll empties the table. Both writes notify the
 * `getAll` listener list, so live getAll queries re-run after any change. incident_time is stored
 * as a String and converted through the database's adapter in both directions.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.SafetyIncidentsDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class SafetyIncidentsDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listeners attached to getAll queries; copy-on-write lets them change while a notification
   * walks the list.
   */
  internal val getAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Maps columns by position in SELECT * order; every column is read with !!, so a NULL in any of
   * them throws rather than reaching the mapper.
   */
  fun <T : Any> getAll(mapper: (
    incident_tracking_id: String,
    title: String,
    pin_title: String,
    incident_time: Date,
    latitude: Double,
    longitude: Double
  ) -> T): Query<T> = Query(-1329685340, getAll, driver, "SafetyIncidentsDbo.sq",
      "getAll", "SELECT * FROM SafetyIncidentsDbo") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.SafetyIncidentsDboAdapter.incident_timeAdapter.decode(cursor.getString(3)!!),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!
    )
  }

  fun getAll(): Query<SafetyIncidentsDbo> = getAll { incident_tracking_id, title,
      pin_title, incident_time, latitude, longitude ->
    SafetyIncidentsDbo(
      incident_tracking_id,
      title,
      pin_title,
      incident_time,
      latitude,
      longitude
    )
  }

  /**
   * Despite the name this is an insert-or-replace: an unknown incident is added, and on a key
   * conflict the existing row is replaced.
   */
  fun update(
    incident_tracking_id: String,
    title: String,
    pin_title: String,
    incident_time: Date,
    latitude: Double,
    longitude: Double
  ) {
    driver.execute(-919164158, """
    |INSERT OR REPLACE INTO SafetyIncidentsDbo(
    |  incident_tracking_id,
    |  title,
    |  pin_title,
    |  incident_time,
    |  latitude,
    |  longitude
    |) VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
          bindString(1, incident_tracking_id)
          bindString(2, title)
          bindString(3, pin_title)
          // Encoded with the same adapter getAll decodes with, so a stored time reads back as an
          // equal Date.
          bindString(4, database.SafetyIncidentsDboAdapter.incident_timeAdapter.encode(incident_time)
              )
          bindDouble(5, latitude)
          bindDouble(6, longitude)
        }
    notifyQueries(-919164158) { database.safetyIncidentsDboQueries.getAll }
  }

  fun deleteAll() {
    driver.execute(-812364003, """
    |DELETE FROM SafetyIncidentsDbo
    """.trimMargin(), 0)
    // Notification after deletion lets observers receive an empty result.
    notifyQueries(-812364003) { database.safetyIncidentsDboQueries.getAll }
  }
}
