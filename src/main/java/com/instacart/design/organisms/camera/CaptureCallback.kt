package com.instacart.design.organisms.camera

import android.graphics.Bitmap

/**
 * Told by the preview delegate how a capture goes: the frozen preview, the saved image or the
 * failure.
 */
internal interface CaptureCallback {
    val camera: Camera
    fun freezeCameraPreview(bitmap: Bitmap?)
    fun success(imagePath: String)
    fun error(throwable: Throwable)
}
