/*
 * Defines what a camera reports back: a captured image as both bitmap and URI, an analysis event
 * with no data, or a change in readiness.
 */
package com.instacart.shopper.camera_slot

import android.graphics.Bitmap
import android.net.Uri

sealed class CameraResult {
  data class ImageCaptureResult(val bitmap: Bitmap, val uri: Uri) : CameraResult()

  class ImageAnalysisResult : CameraResult()

  data class CameraStateChanged(val isReady: Boolean = true) : CameraResult()
}
