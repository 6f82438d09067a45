package com.instacart.shopper.metrics.event.info

import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.ISOptional

/**
 * Supplies the context SaveScreenshotCallable uses for its resolver, cache directory and package
 * name.
 */
class ManageBitmapHelper(
    val appContext: ContextThemeWrapper
) {
    /**
     * Saves [bitmap] as the shared screenshot on the calling thread; empty when nothing was saved.
     */
    fun handleBitmapSync(bitmap: Bitmap, format: Bitmap.CompressFormat): ISOptional<Uri> =
        ISOptional(SaveScreenshotCallable(this, bitmap).call().value)
}
