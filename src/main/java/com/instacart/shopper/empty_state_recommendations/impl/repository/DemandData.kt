/*
 * Holds a store's demand display data: optional color, icon, text and wait time, plus a rank and a
 * demand level.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueText

data class DemandData(
    val color: Color?,
    val iconRes: Int?,
    val text: ValueText?,
    val rank: Int,
    val type: EmptyStateStoreRecommendationInfo.Demand,
    val waitTime: WaitTime?,
) {
    /**
     * Carries only a title string, with no numeric wait value.
     */
    data class WaitTime(
        val title: String
    )
}
