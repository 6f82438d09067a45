/*
 * Gives notifyQueries the selectAll listener list, reached through the database's featureQueries.
 */
package com.instacart.roulette.roulette

import com.squareup.sqldelight.Query

internal class SelectAllQueriesProvider(
  private val `impl`: FeatureQueriesImpl,
) : Function0<List<Query<*>>> {
  public override fun invoke(): List<Query<*>> {
    return impl.database.featureQueries.selectAll
  }
}
