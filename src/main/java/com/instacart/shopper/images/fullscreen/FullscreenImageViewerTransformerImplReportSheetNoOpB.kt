/*
 * A second shared singleton callback that discards each invocation and has no effect.
 */
package com.instacart.shopper.images.fullscreen

internal object FullscreenImageViewerTransformerImplReportSheetNoOpB : Function0<Unit> {

    override operator fun invoke() {
        // Intentionally does nothing.
    }
}
