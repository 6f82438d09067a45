/*
 * Returns the selectById query list of cycleCountSessionDboQueries, so the queries to notify are
 * the live by-id lookups.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class UpdateExpirationDatesQueryKeys(
    private val impl: CycleCountSessionDboQueriesImpl
  ) : () -> List<Query<*>> {
  override fun invoke(): List<Query<*>> = impl.database.cycleCountSessionDboQueries.selectById
}
