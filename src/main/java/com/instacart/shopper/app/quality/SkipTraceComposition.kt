/*
 * Pass-through ScreenTraceComposition: it ignores the tag and renders the content directly, with
 * no tracing.
 */
package com.instacart.shopper.app.quality

import androidx.compose.runtime.Composable

class SkipTraceComposition : ScreenTraceComposition {

    @Composable
    override fun Trace(tag: String, content: @Composable () -> Unit) {
        content()
    }
}
