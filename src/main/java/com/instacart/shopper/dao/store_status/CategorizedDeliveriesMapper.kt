/*
 * Turns the query for the single categorized-deliveries row into its list of deliveries, used as
 * the map step of an observed query.
 */
package com.instacart.shopper.dao.store_status

import com.instacart.shopper.data.CategorizedDeliveriesDbo
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

internal object CategorizedDeliveriesMapper : Function<Query<*>, List<CategorizedDeliveries>> {
    override fun apply(query: Query<*>): List<CategorizedDeliveries> {
        // No stored row gives an empty list rather than null.
        return (query.executeAsOneOrNull() as CategorizedDeliveriesDbo?)?.categorized_deliveries
            ?: emptyList()
    }
}
