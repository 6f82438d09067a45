/*
 * A shared zero-argument callback that ignores every call, for handlers that must exist.
 */
package com.instacart.shopper.images.fullscreen

internal object FullscreenImageViewerTransformerImplReportSheetNoOpA : Function0<Unit> {

    override operator fun invoke() {
        // Intentionally does nothing.
    }
}
