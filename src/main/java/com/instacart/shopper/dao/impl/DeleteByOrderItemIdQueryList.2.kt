package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

/**
 * Yields the selectByOrderItemId queries to refresh, looked up through database at call time.
 */
private class DeleteByOrderItemIdQueryList(
  private val impl: PickedPreferencesDboQueriesImpl,
) : Function0<List<Query<*>>> {
  public override fun invoke(): List<Query<*>> = impl.database.pickedPreferencesDboQueries.selectByOrderItemId
}
