/*
 * On each call, returns the selectItem list joined with the getAll list of cycleCountDboQueries as
 * one list of queries to notify.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class PurgeQueryKeys(
    private val impl: CycleCountSessionDboQueriesImpl
  ) : () -> List<Query<*>> {
  override fun invoke(): List<Query<*>> = with(impl.database.cycleCountDboQueries) {
    selectItem + getAll
  }
}
