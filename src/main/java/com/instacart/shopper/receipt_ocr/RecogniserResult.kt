package com.instacart.shopper.receipt_ocr

import android.graphics.Bitmap

/**
 * Sealed so onRecogniserResult handlers can match every result kind exhaustively;
 * TakePictureResult equality compares the Bitmap by reference, not by pixels.
 */
sealed class RecogniserResult {
  /**
   * Camera preview frame
   */
  data class FrameResult(val result: ReceiptOcrResult.Frame) : RecogniserResult()

  /**
   * Edge detection result
   */
  data class EdgeDetectionRecogniserResult(
    val changeRequest: EdgeDetectionChangeRequest
  ) : RecogniserResult()

  /**
   * Final scan results
   */
  data class ScanResults(val result: BlinkOcrResults) : RecogniserResult()

  /**
   * Camera photo shot result
   */
  data class TakePictureResult(
    val frameId: Long,
    val isReceipt: Boolean,
    val isBlurry: Boolean,
    val isFromScreen: Boolean,
    val bitmap: Bitmap,
    val orientation: RecognizerCameraOrientation,
    val blurScore: Int,
    val edgeDetection: EdgeDetection?,
    /**
     * time of picture creation
     */
    val creationDateTime: Long,
  ) : RecogniserResult()
}
