/*
 * Wraps screen content in a Sentry composition trace.
 */
package com.instacart.shopper.app.quality

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import io.sentry.compose.SentryTraced

class ScreenTraceCompositionImpl : ScreenTraceComposition {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun Trace(tag: String, content: @Composable () -> Unit) {
        // The span name is the tag with a "screen_" prefix, so tag "checkout" becomes
        // "screen_checkout".
        SentryTraced("screen_$tag") {
            content()
        }
    }
}
