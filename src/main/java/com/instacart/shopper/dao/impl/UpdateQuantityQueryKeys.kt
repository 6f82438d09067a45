/*
 * Returns the live selectById queries of cycleCountSessionDboQueries as the list to notify.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class UpdateQuantityQueryKeys(
    private val impl: CycleCountSessionDboQueriesImpl
  ) : () -> List<Query<*>> {
  override fun invoke(): List<Query<*>> = impl.database.cycleCountSessionDboQueries.selectById
}
