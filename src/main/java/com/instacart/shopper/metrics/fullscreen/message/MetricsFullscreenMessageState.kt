/*
 * The default state is loading with no content, so nothing but loading shows.
 */
package com.instacart.shopper.metrics.fullscreen.message

data class MetricsFullscreenMessageState(
        val isLoading: Boolean = true,
        val content: Content? = null
)
