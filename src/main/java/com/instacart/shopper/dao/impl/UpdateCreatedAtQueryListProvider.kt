/*
 * Builds a fresh list of five order item select queries each time it is invoked, reading them from
 * the database object held by queries.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query
import kotlin.jvm.functions.Function0

/** Lists the queries to notify after updateCreatedAtForTesting has run. */
private class UpdateCreatedAtQueryListProvider(private val queries: OrderItemDboQueriesImpl) :
    Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> {
    // Joins the five query lists into one new list in this order, recomputed on every call.
    return (queries.database.orderItemDboQueries.select +
            queries.database.orderItemDboQueries.selectByInFlightId +
            queries.database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            queries.database.orderItemDboQueries.selectByDeliveryIds +
            queries.database.orderItemDboQueries.selectByCatalogOrderItemId)
  }
}
