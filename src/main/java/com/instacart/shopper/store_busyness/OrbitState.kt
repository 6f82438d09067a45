/*
 * Color and radius in meters for a store's orbit circle.
 */
package com.instacart.shopper.store_busyness

import com.instacart.design.atoms.Color

data class OrbitState(
    val color: Color,
    // Fixed alpha, about 20% opacity.
    val alpha: Int = 51,
    val radiusInMeters: Double
) {
    /**
     * Accepts color and radius by position, with alpha fixed at 51 (255 × 0.20).
     */
    constructor(color: Color, radiusInMeters: Double) : this(color, 51, radiusInMeters)
}
