/*
 * Abstracts how the camera preview is drawn in Compose, taking a recognizer spec and a plain
 * camera slot spec, both nullable.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec

interface ReceiptCameraSlotRenderer {
    @Composable
    fun RenderCamera(ocrSpec: RecognizerCameraSpec?, simpleSpec: CameraSlotSpec?, modifier: Modifier = Modifier)
}
