/*
 * Pairs a line color with a line size that defaults to one.
 */
package com.instacart.shopper.charts.barchart

import androidx.annotation.ColorInt

data class LineConfig(@ColorInt val lineColor: Int, val lineSize: Int = 1)
