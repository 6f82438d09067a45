/*
 * Pairs a marker layout resource with a callback that receives the marker view and x, y
 * coordinates.
 */
package com.instacart.shopper.charts.barchart

import android.view.View
import androidx.annotation.LayoutRes

data class MarkerConfig(
    @LayoutRes val markerLayoutId: Int,
    val markerFormat: (marker: View, x: Float, y: Float) -> Unit
)
