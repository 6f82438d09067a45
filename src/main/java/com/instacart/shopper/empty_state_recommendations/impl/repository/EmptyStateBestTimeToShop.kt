/*
 * Pairs a chart kind, by time of day or by day, with its ordered list of labelled values.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class EmptyStateBestTimeToShop(
    val type: Type,
    val values: List<EmptyStateBestTimeToShopValue>
) {
    enum class Type {
        BEST_TIME_TO_SHOP,
        BEST_DAY_TO_SHOP,
    }
}
