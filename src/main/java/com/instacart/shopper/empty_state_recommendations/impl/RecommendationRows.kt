package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.runtime.Composable

/** A recommendation section's title row. */
@Composable
fun RecommendationSectionTitle(text: String) {
    sectionTitleContent(text)
}

/** One recommended store's row. */
@Composable
fun StoreRecommendationRow(state: StoreRecommendationState.StoreRecommendationRowState) {
    storeRecommendationsRowContent(state)
}

/** The parking recommendation's row. */
@Composable
fun ParkingRecommendationsRow(state: StoreRecommendationState.ParkingRecommendationsRowState) {
    parkingRecommendationsRowContent(state)
}
