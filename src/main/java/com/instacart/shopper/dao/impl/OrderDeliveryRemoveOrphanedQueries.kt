/*
 * Each call returns one list joining the selectByIds, select and selectByBatchId queries from
 * impl's orderDeliveryDboQueries.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

internal class OrderDeliveryRemoveOrphanedQueries(
  private val impl: OrderDeliveryDboQueriesImpl
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> = with(impl.database.orderDeliveryDboQueries) {
    selectByIds + select + impl.database.orderDeliveryDboQueries.selectByBatchId
  }
}
