/*
 * Chart kinds. Only BEST_TIME_TO_SHOP gets a fixed x-label count when bound.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts

enum class ChartType {
    BEST_TIME_TO_SHOP, BEST_DAY_TO_SHOP
}
