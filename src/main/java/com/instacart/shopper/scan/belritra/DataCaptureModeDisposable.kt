package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.core.capture.DataCaptureMode

/**
 * Pairs a [DataCaptureMode] with the action that removes the listener attached to it.
 */
data class DataCaptureModeDisposable(
  val captureMode: DataCaptureMode,
  val dispose: () -> (Unit)
)
