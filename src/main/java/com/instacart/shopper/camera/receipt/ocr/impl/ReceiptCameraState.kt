/*
 * Pairs the screen's UI state with optional receipt data, null by default.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

internal data class ReceiptCameraState(
    val uiState: ReceiptCameraUiState = ReceiptCameraUiState(),
    val data: ReceiptCameraData? = null
)
