/*
 * Declares how four kinds of dashboard chart data become Epoxy card models. Each method takes a
 * context for resources, the adapter position for the card, and a click callback that receives an
 * Int.
 */
package com.instacart.shopper.charts_partner_pick

import android.content.Context
import com.instacart.shopper.charts_partner_pick.impl.FiveHourAvailabilityChartCardEpoxyModel
import com.instacart.shopper.charts_partner_pick.impl.epoxy.CapacityOffChartCardEpoxyModel
import com.instacart.shopper.charts_partner_pick.impl.epoxy.SalesOrdersChartCardEpoxyModel
import com.instacart.shopper.data.dashboard.CapacityOffChart
import com.instacart.shopper.data.dashboard.FiveHourAvailabilityChart
import com.instacart.shopper.data.dashboard.OrdersChart
import com.instacart.shopper.data.dashboard.SalesChart

/**
 * Builds the dashboard's chart cards; ChartCardFactoryImpl is the implementation.
 */
interface ChartCardFactory {
    fun createCapacityOffChart(context: Context, item: CapacityOffChart, adapterPosition: Int, onClick: (Int) -> Unit): CapacityOffChartCardEpoxyModel

    fun createFiveHourAvailabilityChart(context: Context, item: FiveHourAvailabilityChart, adapterPosition: Int, onClick: (Int) -> Unit): FiveHourAvailabilityChartCardEpoxyModel

    /**
     * Orders and sales both return SalesOrdersChartCardEpoxyModel, so these two charts share one
     * card class, while capacity-off and five-hour availability each have their own.
     */
    fun createOrdersChartCard(context: Context, item: OrdersChart, adapterPosition: Int, onClick: (Int) -> Unit): SalesOrdersChartCardEpoxyModel

    fun createSalesChartCard(context: Context, item: SalesChart, adapterPosition: Int, onClick: (Int) -> Unit): SalesOrdersChartCardEpoxyModel
}
