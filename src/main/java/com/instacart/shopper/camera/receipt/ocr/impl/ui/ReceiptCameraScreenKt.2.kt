package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.camera.receipt.ocr.impl.BadgeState
import com.instacart.shopper.camera.receipt.ocr.impl.FlashButtonSpec
import com.instacart.shopper.camera.receipt.ocr.impl.R
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraSlotRendererImpl
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraUiState
import com.instacart.shopper.camera.receipt.ocr.impl.ScanCharacteristicsType
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Preview-only screen filled with fixed sample data; private, so nothing outside this file can
 * call it.
 */
@Preview
@Composable
private fun ReceiptCameraScreenPreview() {
    // Held in remembered state so the toggle survives recomposition; starts as true.
    val flashOff = remember { mutableStateOf(true) }
    PreviewThemeShopper {
        // Both camera slots are replaced by preview composables, so no camera is needed; events
        // are ignored, the photo list is empty and the badge count is 0.
        ReceiptCameraScreen(
            cameraSlotRenderer = ReceiptCameraSlotRendererImpl(
                recognizerCameraSlot = { PreviewRecognizerCameraSlot() },
                cameraSlot = { PreviewCameraSlot() },
            ),
            events = {},
            state = ReceiptCameraUiState(
                instruction = "Validate the transaction details by capturing the whole receipt—you can take up to 3 photos.".toTextSpec(),
                flashToggle = FlashButtonSpec(true, flashOff.value) {
                    // Flipping the state recomposes the preview, so the flash button can be
                    // toggled in interactive preview.
                    flashOff.value = !flashOff.value
                },
                photos = PhotoCarouselSpec(emptyList(), {}),
                takePhotoBottomBar = TakePhotoBottomBarSpec(
                    onTakePhotoEvent = {},
                    onDoneEvent = {}
                ),
                toast = CameraToastSpec(
                    message = ResourceText(R.string.camera_ocr_move_closer),
                    onDismiss = {},
                ),
                scanCharacteristics = ScanCharacteristicsSpec(
                    listOf(
                        ScanCharacteristic(
                            type = ScanCharacteristicsType.Date(), icon = Icons.Date, valueText = ValueText("July 11, 2024")
                        ),
                        ScanCharacteristic(
                            type = ScanCharacteristicsType.Total(), icon = Icons.Receipt, valueText = ValueText("$56.89")
                        ),
                    )
                ),
                badge = BadgeState(0),
            ),
            topNavViewState = TopNavViewState()
        )
    }
}
