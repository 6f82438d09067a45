/*
 * Pairs a best-time-to-shop value with a no-argument click handler.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateBestTimeToShop

data class EmptyStateBestTimeToShopState(
    val btts: EmptyStateBestTimeToShop,
    val onClick: () -> Unit,
)
