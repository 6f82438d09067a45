/*
 * Wraps the two store recommendation row composables in reusable lambdas that take the row state
 * as their only argument. Store rows get 12dp of top padding and parking rows get 16dp, so the
 * choice of lambda sets the gap above each row.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.shopper.empty_state_recommendations.impl.compose.StoreRecommendationsParkingRow
import com.instacart.shopper.empty_state_recommendations.impl.compose.StoreRecommendationsRow

/**
 * The state is passed through unchanged, and only the top spacing is fixed here.
 */
@kotlin.jvm.JvmField
val storeRecommendationsRowContent: @Composable (state: StoreRecommendationState.StoreRecommendationRowState) -> Unit = { state: StoreRecommendationState.StoreRecommendationRowState ->
    StoreRecommendationsRow(
        modifier = Modifier.padding(top = 12.dp),
        state = state
    )
}

@kotlin.jvm.JvmField
val parkingRecommendationsRowContent: @Composable (state: StoreRecommendationState.ParkingRecommendationsRowState) -> Unit = { state: StoreRecommendationState.ParkingRecommendationsRowState ->
    StoreRecommendationsParkingRow(
        modifier = Modifier.padding(top = 16.dp),
        state = state
    )
}
