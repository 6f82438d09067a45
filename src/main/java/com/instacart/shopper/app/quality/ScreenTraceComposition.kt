package com.instacart.shopper.app.quality

import androidx.compose.runtime.Composable

/**
 * Traces the composition of a screen under the given tag.
 */
interface ScreenTraceComposition {
    /**
     * Both implementations render content; only the span around it differs.
     */
    @Composable
    fun Trace(
        tag: String,
        content: @Composable () -> Unit
    )
}
