package com.instacart.shopper.charts.bar.horizontal

/**
 * Declares no members; peakPayChart exists only on the implementation.
 */
interface HorizontalBarChartFactory {
}
