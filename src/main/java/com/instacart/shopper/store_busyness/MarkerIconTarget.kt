/*
 * Adapts a Coil image target so that a successfully loaded drawable is converted to a bitmap and
 * passed to the callback, while start and error events are ignored.
 */
package com.instacart.shopper.store_busyness

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

internal class MarkerIconTarget(
    private val onBitmapLoaded: (Bitmap) -> Unit
) : Target {
    override fun onSuccess(result: Drawable) {
        onBitmapLoaded(result.toBitmap())
    }
    override fun onStart(placeholder: Drawable?) {}
    override fun onError(error: Drawable?) {}
}
