package com.instacart.shopper.metrics.event.info

import androidx.appcompat.view.ContextThemeWrapper

/**
 * Supplies the context SaveScreenshotCallable uses for its resolver, cache directory and package
 * name.
 */
class ManageBitmapHelper(
    val appContext: ContextThemeWrapper
) {
}
