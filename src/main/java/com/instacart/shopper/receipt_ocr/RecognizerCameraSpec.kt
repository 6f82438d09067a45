/*
 * Bundles the camera composable's inputs: starting viewport, torch state, error and result
 * callbacks, pending actions, a legacy camera API switch and an optional country code.
 */
package com.instacart.shopper.receipt_ocr

import android.graphics.RectF

data class RecognizerCameraSpec(
  val initViewPort: RectF,
  val torchState: RecognizerTorchState,
  val onException: (RecogniserException) -> Unit,
  val onRecogniserResult: (RecogniserResult) -> Unit,
  val cameraAction: RecognizerCameraActions,
  val forceLegacyCameraApi: Boolean,
  val countryCode: String?,
)
