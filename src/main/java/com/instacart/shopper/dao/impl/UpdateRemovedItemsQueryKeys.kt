/*
 * Returns the selectById list from cycleCountSessionDboQueries, the same live by-id queries that
 * session writes notify.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class UpdateRemovedItemsQueryKeys(
    private val impl: CycleCountSessionDboQueriesImpl
  ) : () -> List<Query<*>> {
  override fun invoke(): List<Query<*>> = impl.database.cycleCountSessionDboQueries.selectById
}
