/*
 * Gathers the selectByIds, select and selectByBatchId queries into one list. It reads them from
 * the shared database each time it is called.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query
import kotlin.jvm.functions.Function0

internal class UpdateCreatedAtForTestingQueries(
  private val impl: OrderDeliveryDboQueriesImpl,
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> {
    // The + operator concatenates the three lists in order, so a query found in more than one list
    // appears more than once.
    return impl.database.orderDeliveryDboQueries.selectByIds + impl.database.orderDeliveryDboQueries.select +
      impl.database.orderDeliveryDboQueries.selectByBatchId
  }
}
