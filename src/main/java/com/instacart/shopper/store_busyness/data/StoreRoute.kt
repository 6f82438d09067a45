/*
 * Describes a route to a store: distance in kilometers or miles, with optional travel time and
 * mode.
 */
package com.instacart.shopper.store_busyness.data

data class StoreRoute(
    val unit: Unit,
    val distance: Double,
    val travelTime: Double?,
    val mode: Mode?
) {
    /**
     * Inside StoreRoute, Unit names this enum, not kotlin.Unit.
     */
    enum class Unit {
        KILOMETERS,
        MILES
    }

    enum class Mode {
        DRIVING,
        WALKING
    }
}
