/*
 * Moshi-serializable holder for four optional dashboard charts, each mapped from a snake_case JSON
 * key and left null when absent from the payload.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreManagerCharts(
    @Json(name = "sales_chart")
    val salesChart: SalesChart? = null,
    @Json(name = "orders_chart")
    val ordersChart: OrdersChart? = null,
    @Json(name = "five_hour_availability_chart")
    val fiveHourAvailabilityChart: FiveHourAvailabilityChart? = null,
    @Json(name = "capacity_off_chart")
    val capacityOffChart: CapacityOffChart? = null,
)
