package com.instacart.shopper.receipt_ocr

import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the error slot with no-op callbacks, for preview only.
 */
@Composable
private fun RecogniserCameraErrorSlotPreview() {
    RecogniserCameraErrorSlot.RecognizerCamera(
        spec = RecognizerCameraSpec(
            areaOfInterestRelativeSize = RectF(1.0f, 1.0f, 1.0f, 1.0f,),
            recognizerTorchState = RecognizerTorchState(
                onFlashlightAction = {}, offFlashlightAction = {}, isOn = true
            ),
            onCameraError = { },
            onCameraReady = { },
            recognizerCameraActions = RecognizerCameraActions(cameraMetaData = emptyMap(), onViewAttached = { }),
            allowMultipleCaptures = true
        ),
        modifier = Modifier.fillMaxSize()
    )
}
