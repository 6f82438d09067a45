package com.instacart.shopper.edge.to.edge

import androidx.annotation.ColorInt

/**
 * Set the system bar foreground color (light/dark) for an edge-to-edge activity.
 *
 * This should be equivalent to [androidx.activity.SystemBarStyle]
 * For more information, see [androidx.activity.enableEdgeToEdge]
 */
sealed interface SystemBarForegroundColor {
    /**
     * Force foreground light (background dark) scrim color.
     */
    data object Light : SystemBarForegroundColor

    /**
     * Force foreground dark (background light) scrim color.
     */
    data object Dark : SystemBarForegroundColor

    /**
     * Infer the foreground color based on the calculated 'darkness' of the provided
     * background color RGBA from this provided color
     *
     * @param backgroundColor the provided background color RGBA int to base "darkness" off of
     */
    data class Infer(
        @ColorInt val backgroundColor: Int
    ) : SystemBarForegroundColor
}
