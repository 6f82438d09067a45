/*
 * Wraps the best-time-to-shop entries for a chart, which default to an empty list.
 */
package com.instacart.shopper.empty_state_recommendations.impl

data class BestTimeToShopChartState(
    val bestTimesToShop: List<EmptyStateBestTimeToShopState> = emptyList()
)
