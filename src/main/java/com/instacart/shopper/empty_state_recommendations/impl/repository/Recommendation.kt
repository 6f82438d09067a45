/*
 * Closed set of recommendation kinds, a store or a parking spot. Each kind carries an address, an
 * optional route and an optional navigate action. Only parking carries a Location, and its name
 * and logo may be null.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.shopper.location.Location

sealed class Recommendation {
  data class StoreRecommendation(
    val store: EmptyStateStoreRecommendationInfo,
    val navigateAction: NavigateAction?,
    val route: EmptyStateStoreRoute?,
    val address: EmptyStateStoreAddress,
  ) : Recommendation()

  data class ParkingRecommendation(
    val name: String?,
    val location: Location,
    val logo: String?,
    val address: EmptyStateStoreAddress,
    val route: EmptyStateStoreRoute?,

    val navigateAction: NavigateAction?,
  ) : Recommendation()
}
