/*
 * Returns, on each call, a new list that joins the count and getOne query lists of the database's
 * batchCancelledInfoDboQueries.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class ClearQueriesProvider(
  private val `impl`: BatchCancelledInfoDboQueriesImpl
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> =
    `impl`.database.batchCancelledInfoDboQueries.count + `impl`.database.batchCancelledInfoDboQueries.getOne
}
