/*
 * Holds header visual state: an alpha that starts fully opaque and a parallax height offset that
 * starts at zero.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

data class HeaderState(
    val backgroundAlpha: Float = 1f,
    val parallaxHeightOffset: Float = 0f
)
