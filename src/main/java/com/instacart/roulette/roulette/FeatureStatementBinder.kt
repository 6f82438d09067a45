/*
 * Fills the eight placeholders of the insert in FeatureQueriesImpl from a Feature, at 1-based
 * positions.
 */
package com.instacart.roulette.roulette

import com.instacart.roulette.cache.Feature
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class FeatureStatementBinder(
  private val feature: Feature,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Positions must match the INSERT column list, or values land in the wrong columns.
   */
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(1, feature.feature_name)
    statement.bindString(2, feature.variant)
    statement.bindLong(3, feature.version)
    statement.bindString(4, feature.ruleset)
    statement.bindString(5, feature.partition_key)
    statement.bindString(6, feature.partition_value)
    statement.bindString(7, feature.reason)
    statement.bindLong(8, feature.track_exposure)
  }
}
