/*
 * Waits 2.5 seconds, then calls the spec's dismiss callback with the key of the toast held in
 * viewState at that moment, not with the spec's own key. viewState.cameraToastSpec must be
 * non-null when the delay ends.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraUiState
import kotlinx.coroutines.delay

internal suspend fun dismissCameraToastAfterDelay(
    spec: CameraToastSpec,
    viewState: ReceiptCameraUiState
) {
    delay(2500L)
    spec.onDismiss(viewState.cameraToastSpec!!.key)
}
