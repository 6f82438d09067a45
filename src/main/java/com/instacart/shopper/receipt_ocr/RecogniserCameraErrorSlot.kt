package com.instacart.shopper.receipt_ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The slot the binder falls back to when no recognizer camera can be loaded: an empty dark surface
 * that reports the missing recognizer once through the spec's exception callback.
 */
object RecogniserCameraErrorSlot : RecognizerCameraSlot {

  @Composable
  override fun RecognizerCamera(spec: RecognizerCameraSpec, modifier: Modifier) {
    LaunchedEffect(spec.onException) {
      spec.onException(
        RecogniserException.OcrInternalException(IllegalStateException("No recognizer camera is available"))
      )
    }
    Box(modifier.background(Color.Black))
  }
}
