/*
 * One bar: index becomes its x position, value its height, and bag rides along.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.drawable.Drawable

data class BarEntry<T>(
    val index: Int,
    val value: Float,
    val bag: T,
    val icon: Drawable?,
)
