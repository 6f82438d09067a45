/*
 * Sorting with this comparator puts matching stores before the rest. A missing store, promotion
 * data or overlay list counts as no match, and two stores that both match or both fail compare
 * equal.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendation

// Orders recommendations whose store promotion lists the selected map layer id first.
internal class RecommendationMapLayerComparator(
  private val mapLayerIdSelection: Long?
) : java.util.Comparator<StoreRecommendation> {
  override fun compare(
    o1: StoreRecommendation,
    o2: StoreRecommendation
  ): Int {
    // The arguments are swapped so that true sorts first: o1 matching and o2 not gives
    // compareValues(false, true), which is negative.
    return compareValues(
      o2.store?.promotion_data?.map_overlay_ids?.contains(mapLayerIdSelection) ?: false,
      o1.store?.promotion_data?.map_overlay_ids?.contains(mapLayerIdSelection) ?: false
    )
  }
}
