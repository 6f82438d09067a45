/*
 * Holds one label with its float value and a muted flag.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class EmptyStateBestTimeToShopValue(
    val label: String,
    val value: Float,
    val muted: Boolean
)
