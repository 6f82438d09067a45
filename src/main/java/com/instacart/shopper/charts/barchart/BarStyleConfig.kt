package com.instacart.shopper.charts.barchart

import androidx.annotation.ColorInt

/**
 * The bar config
 */
data class BarStyleConfig<T>(

    val barViewportLeftPaddingPx: Int = 0,

    val barViewportRightPaddingPx: Int = 0,

    /**
     * Width of a bar as a fraction of the available slot
     */
    val barWidthPercentage: Float?,

    /**
     * Corner radius of the rounded corner
     */
    val barCornerRadiusPx: Int,

    /**
     * Shadow color
     */
    @ColorInt
    val barShadowColor: Int? = null,

    /**
     * Bars can be styled based on color.
     */
    @ColorInt
    val barColors: List<Int> = emptyList(),

    /**
     * Bars can be styled with a gradient.
     */
    val barGradient: BarGradient? = null,

    /**
     * Bars can be styled colors based on their value
     */
    val barColorFilterDecorator: ((T, Int) -> BarColorFilter)? = null,

    /**
     * Bars can be styled alpha based on their value
     */
    val barAlphaDecorator: ((T, Int) -> Int)? = null,

    /**
     * Supplies the bar data.
     */
    val barDataProvider: () -> BarData<T>?,

    /**
     * Bar widths should be adjusted so that they span the view port.
     */
    val fitAllInViewPort: Boolean
)
