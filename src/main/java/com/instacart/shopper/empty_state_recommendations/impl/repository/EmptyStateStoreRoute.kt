/*
 * Holds a route's distance and travel time as doubles, with a travel mode; inside this class the
 * nested Unit enum shadows kotlin.Unit.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class EmptyStateStoreRoute(
    val unit: Unit,
    val distance: Double,
    val travelTime: Double,
    val mode: Mode
) {
    enum class Mode {
        DRIVING,
        WALKING,
    }

    enum class Unit {
        KILOMETERS,
        MILES,
    }
}
