/*
 * Wraps the OCR camera configuration from ReceiptCameraRoute as the screen's data.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute

data class ReceiptCameraData(
    val cameraConfig: ReceiptCameraRoute.OcrCameraConfig
)
