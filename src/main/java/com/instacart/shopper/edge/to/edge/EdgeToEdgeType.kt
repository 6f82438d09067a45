package com.instacart.shopper.edge.to.edge

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * The edge a view keeps clear of system bars: the status bar at the top, the navigation bar at the
 * bottom.
 */
sealed class EdgeToEdgeType(@WindowInsetsCompat.Type.InsetsType val insetsType: Int) {
    class Top : EdgeToEdgeType(WindowInsetsCompat.Type.statusBars())
    class Bottom : EdgeToEdgeType(WindowInsetsCompat.Type.navigationBars())
}

/**
 * Adds the insets of the type's system bar to the margins of the view once and consumes them.
 */
fun View.windowInsetsPadding(type: EdgeToEdgeType) {
    windowInsetsPadding(type = type.insetsType)
}
