package com.instacart.shopper.empty_state_recommendations.impl.repository

/**
 * The request holds raw coordinates and accuracy with no range checks.
 */
data class RecommendationRequest(
  val shopperLatitude: Double,
  val shopperLongitude: Double,
  val shopperLocationAccuracy: Double,
)
