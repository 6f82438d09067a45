/*
 * Sets up the SQLite database for recorded locations and creates or upgrades the LocationDbo table
 * through the nested Schema. The constructor builds the query object on the same driver, so both
 * share it. Schema.create builds the table at version 3, including is_mock. Schema.migrate applies
 * each version step in order, so an older file ends with the same columns as a fresh one.
 */
package com.instacart.shopper.location.impl

import com.instacart.shopper.location.LocationDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class LocationDatabaseImpl(
  driver: AndroidSqliteDriver
) : TransacterImpl(driver), LocationDatabase {
  /**
   * The query object receives this database so that its notifyQueries calls can find the selectAll
   * listener list through locationDboQueries.
   */
  override val locationDboQueries: LocationDboQueriesImpl = LocationDboQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    // Version 3 matches the table built by create, including is_mock, so create and migrate must
    // be kept in step.
    override val version: Int
      get() = 3

    override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE LocationDbo(
          |  latitude REAL NOT NULL,
          |  longitude REAL NOT NULL,
          |  lat_lon_accuracy REAL,
          |  altitude REAL,
          |  altitude_accuracy REAL,
          |  speed REAL,
          |  speed_accuracy REAL,
          |  bearing REAL,
          |  bearing_accuracy REAL,
          |  provider TEXT NOT NULL,
          |  time_millis INTEGER NOT NULL,
          |  is_mock INTEGER NOT NULL DEFAULT 0,
          |  PRIMARY KEY(latitude, longitude, time_millis)
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
      // Upgrading from version 1 or lower drops the table, so any stored rows are lost and the
      // table is rebuilt without is_mock. In a 1→3 upgrade this branch runs first and the branch
      // below then adds the column.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """DROP TABLE IF EXISTS LocationDbo""", 0)
        driver.execute(null, """
          |CREATE TABLE LocationDbo(
          |  latitude REAL NOT NULL,
          |  longitude REAL NOT NULL,
          |  lat_lon_accuracy REAL,
          |  altitude REAL,
          |  altitude_accuracy REAL,
          |  speed REAL,
          |  speed_accuracy REAL,
          |  bearing REAL,
          |  bearing_accuracy REAL,
          |  provider TEXT NOT NULL,
          |  time_millis INTEGER NOT NULL,
          |  PRIMARY KEY(latitude, longitude, time_millis)
          |)
          """.trimMargin(), 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // SQLite needs a default when adding a NOT NULL column, so rows that already exist get
        // is_mock 0 (not mock).
        driver.execute(null, """ALTER TABLE LocationDbo ADD COLUMN is_mock INTEGER NOT NULL DEFAULT 0""", 0)
      }
    }
  }
}
