package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.ui.unit.Density

/**
 * Specifies how to compute the thresholds between the default anchors.
 */
interface ThresholdConfig {

    /**
     * Compute the value of the threshold (in pixels), once the values of the anchors are known.
     *
     * @param density The current density. Can be used to convert Dp to Px.
     * @param fromValue The value of the starting anchor, in pixels.
     * @param toValue The value of the ending anchor, in pixels.
     */
    fun computeThreshold(
        density: Density,
        fromValue: Float,
        toValue: Float
    ): Float
}
