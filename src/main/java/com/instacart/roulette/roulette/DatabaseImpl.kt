/*
 * Holds the feature cache over one SqlDriver, which it shares with its FeatureQueriesImpl; Schema
 * creates the single feature table at schema version 1.
 */
package com.instacart.roulette.roulette

import com.instacart.roulette.Database
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class DatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), Database {
  /**
   * Gets this database so that SelectAllQueriesProvider can reach the selectAll listener list
   * through featureQueries.
   */
  public val featureQueries: FeatureQueriesImpl = FeatureQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // Column order here sets the positions 0 to 7 that FeatureCursorMapper reads, and the
      // feature_name primary key lets INSERT OR REPLACE overwrite a row.
      driver.execute(null, """
          |CREATE TABLE feature(
          |    feature_name TEXT NOT NULL PRIMARY KEY,
          |    variant TEXT NOT NULL,
          |    version INTEGER NOT NULL,
          |    ruleset TEXT NOT NULL,
          |    partition_key TEXT NOT NULL,
          |    partition_value TEXT NOT NULL,
          |    reason TEXT NOT NULL,
          |    track_exposure INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
