package com.instacart.telvaren.v2.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * View helpers shared by the legacy screens.
 */
object ISV {

    /**
     * Stops a refresh that is still showing when the screen pauses, so its spinner does not stay
     * drawn over the paused screen.
     */
    fun clearSwipeRefreshLayout(layout: SwipeRefreshLayout) {
        layout.isRefreshing = false
        layout.clearAnimation()
    }
}
