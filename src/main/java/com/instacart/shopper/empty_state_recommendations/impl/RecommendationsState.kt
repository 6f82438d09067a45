/*
 * Top-level recommendations view state; the no-argument constructor gives an empty section list.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.runtime.Immutable

@Immutable
data class RecommendationsState(
  val recommendationSections: List<RecommendationSectionState>
) {
  constructor() : this(emptyList())
}
