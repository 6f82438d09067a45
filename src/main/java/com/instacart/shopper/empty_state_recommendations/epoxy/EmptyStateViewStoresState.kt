/*
 * Holds store points, a display mode (stores, text content or unknown), and whether multiple
 * recommendations exist.
 */
package com.instacart.shopper.empty_state_recommendations.epoxy

import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint

data class EmptyStateViewStoresState(
    val updateStores: List<StorePoint>,
    val displayMode: EmptyStateDisplayMode,
    val hasMultipleRecommendations: Boolean,
) {
    enum class EmptyStateDisplayMode {
        STORES,
        TEXT_CONTENT,
        UNKNOWN

    }
}
