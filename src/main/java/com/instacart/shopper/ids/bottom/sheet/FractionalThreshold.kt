/*
 * Places a swipe threshold at a fraction of the way between two anchors, with equality based on
 * that fraction.
 */
package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp

internal class FractionalThreshold(private val fraction: Float) : ThresholdConfig {
    /**
     * Example: with a fraction of 0.25, from 0 to 400 gives 100, and from 400 to 0 gives 300.
     */
    override fun computeThreshold(density: Density, from: Float, to: Float) =
        lerp(from, to, fraction)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FractionalThreshold) return false

        return fraction == other.fraction
    }

    override fun hashCode(): Int {
        return fraction.hashCode()
    }

    override fun toString(): String {
        return "FractionalThreshold(fraction=$fraction)"
    }
}
