/*
 * Sets an activity's Compose content with the screen wrapped in the injected
 * ScreenTraceComposition, so screens get tracing without calling Trace themselves.
 */
package com.instacart.shopper.app.quality

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

class ScreenComponent constructor(
    @PublishedApi
    internal val activity: ComponentActivity,
    private val tracedComposition: ScreenTraceComposition
) {
    fun setContent(tag: String, content: @Composable () -> Unit) =
        activity.setContent {
            tracedComposition.Trace(tag, content)
        }
}
