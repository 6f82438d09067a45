/*
 * Runs the feature table's statements and keeps live queries current. selectAll builds a Query
 * registered in the shared selectAll list, and each write runs its SQL and then calls
 * notifyQueries, which tells those registered queries to re-read.
 */
package com.instacart.roulette.roulette

import com.instacart.roulette.cache.Feature
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import java.util.concurrent.CopyOnWriteArrayList

internal class FeatureQueriesImpl(
    val database: DatabaseImpl,
    val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listeners for selectAll queries, which SelectAllQueriesProvider returns whenever a write
   * notifies.
   */
  internal val selectAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Every cached feature, in table order.
   */
  fun selectAll(): Query<Feature> = Query(
      SELECT_ALL_ID,
      selectAll,
      driver,
      "Feature.sq",
      "selectAll",
      "SELECT * FROM feature",
      FeatureCursorMapper(::Feature)
  )

  /**
   * Stores [feature], replacing the row of the same feature_name.
   */
  fun insertFeature(feature: Feature) {
    driver.execute(
        INSERT_ID,
        """
        |INSERT OR REPLACE INTO feature(feature_name, variant, version, ruleset, partition_key,
        |partition_value, reason, track_exposure) VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(),
        8,
        FeatureStatementBinder(feature)
    )
    // Without this call, observers of selectAll would not see the stored row.
    notifyQueries(INSERT_ID, SelectAllQueriesProvider(this))
  }

  fun deleteAll() {
    driver.execute(DELETE_ALL_ID, "DELETE FROM feature", 0)
    notifyQueries(DELETE_ALL_ID, SelectAllQueriesProvider(this))
  }

  /**
   * Identifiers passed to the driver with each statement, one per distinct SQL text.
   */
  private companion object {
    const val SELECT_ALL_ID = 1
    const val INSERT_ID = 2
    const val DELETE_ALL_ID = 3
  }
}
