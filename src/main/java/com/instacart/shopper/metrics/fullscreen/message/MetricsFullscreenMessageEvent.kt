package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.shopper.mvi.MviEvent

/**
 * ScreenLoad carries the route's data to show; Finish closes the screen.
 */
sealed class MetricsFullscreenMessageEvent : MviEvent() {
    data class ScreenLoad(val data: MetricsFullScreenMessageRouteData) : MetricsFullscreenMessageEvent()
    data object Finish : MetricsFullscreenMessageEvent()
}
