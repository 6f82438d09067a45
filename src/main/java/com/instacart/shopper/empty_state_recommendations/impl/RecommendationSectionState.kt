/*
 * Holds one section of recommendation rows in display order; the title may be null.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.runtime.Immutable

@Immutable
data class RecommendationSectionState(
  val title: String?,
  val recommendations: ArrayList<StoreRecommendationState>
)
