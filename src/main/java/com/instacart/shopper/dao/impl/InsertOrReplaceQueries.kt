/*
 * When invoked, returns a single list that joins the database's selectByIds, select and
 * selectByBatchId query lists, in that order, read through outer.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
internal class InsertOrReplaceQueries(
    private val outer: OrderDeliveryDboQueriesImpl
) : Lambda<List<Query<*>>>(0), Function0<List<Query<*>>> {

    override fun invoke(): List<Query<*>> =
        outer.database.orderDeliveryDboQueries.selectByIds +
            outer.database.orderDeliveryDboQueries.select +
            outer.database.orderDeliveryDboQueries.selectByBatchId
}
