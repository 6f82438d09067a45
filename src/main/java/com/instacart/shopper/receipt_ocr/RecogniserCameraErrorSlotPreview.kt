/*
 * Private composable that renders the error slot's recognizer camera at full size with fixed spec
 * values: no-op callbacks, an empty action map, torch requested on, the legacy camera API not
 * forced, and no country code.
 */
package com.instacart.shopper.receipt_ocr

import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun RecogniserCameraErrorSlotPreview() {
    RecogniserCameraErrorSlot.RecognizerCamera(
        spec = RecognizerCameraSpec(
            initViewPort = RectF(1.0f, 1.0f, 1.0f, 1.0f,),
            torchState = RecognizerTorchState(
                onSupportedStateChange = {}, onChange = {}, shouldTorchBeOn = true
            ),
            onException = { },
            onRecogniserResult = { },
            cameraAction = RecognizerCameraActions(actions = emptyMap(), onActionExecuted = { }),
            forceLegacyCameraApi = false,
            countryCode = null
        ),
        modifier = Modifier.fillMaxSize()
    )
}
