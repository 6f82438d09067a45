/*
 * Joins the selectRecent, select and selectByDeliveryIdM2M query lists in that order, reading them
 * from the database on each call.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

internal class UpdateCreatedAtQueries(
  private val `impl`: BatchDboQueriesImpl
) : Function0<List<Query<*>>> {
  public override fun invoke(): List<Query<*>> =
      (impl.database.batchDboQueries.selectRecent +
      impl.database.batchDboQueries.select +
      impl.database.batchDboQueries.selectByDeliveryIdM2M)
}
