/*
 * Places a swipe threshold a fixed Dp distance from the start anchor, toward the target.
 */
package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

@Immutable
internal data class FixedThreshold(val offset: Dp) : ThresholdConfig {
    override fun computeThreshold(density: Density, from: Float, to: Float): Float {
        val offsetPx = with(density) { offset.toPx() }
        // Example: an offset of 56 dp at density 2 is 112 px. Going from 0 to 300 gives 112, and
        // going from 300 to 0 gives 188.
        return from + offsetPx * sign(to - from)
    }
}
