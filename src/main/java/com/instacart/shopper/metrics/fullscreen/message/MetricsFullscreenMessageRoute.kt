package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.shopper.navigation.Route

/**
 * Opens the full-screen metrics message; the activity reads [data] from the "data" extra.
 */
class MetricsFullscreenMessageRoute(
    data: MetricsFullScreenMessageRouteData
) : Route(path = "metrics", subPath = "fullscreen_message", extras = mapOf("data" to data))
