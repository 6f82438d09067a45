package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

/** Collects the queries to notify after flows of an order item were deleted. */
internal class DeleteByOrderItemIdQueryList(
  private val impl: ComplianceFlowDboQueriesImpl
) : () -> List<Query<*>> {
  /**
   * These are the same three lists that upsert and purge notify, so every select re-runs after a
   * delete.
   */
  override fun invoke() = impl.database.complianceFlowDboQueries.select +
      impl.database.complianceFlowDboQueries.selectByOrderItemId +
      impl.database.complianceFlowDboQueries.selectByTypeAndOrderItemId
}
