package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.animation.core.SpringSpec

/**
 * Shared defaults for swipe animations in the bottom sheet package.
 */
object SwipeableDefaults {
    /**
     * The default spring animation spec.
     */
    val AnimationSpec = SpringSpec<Float>()

    /**
     * Velocity threshold that goes with the spring spec above.
     */
    const val VelocityThreshold = 125f
}
