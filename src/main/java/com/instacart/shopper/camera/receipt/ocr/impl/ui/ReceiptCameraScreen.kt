package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.camera.receipt.ocr.impl.BadgeState
import com.instacart.shopper.camera.receipt.ocr.impl.FlashButtonSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraSlotRendererImpl
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraUiState
import com.instacart.shopper.camera_slot.CameraSlot
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.receipt_ocr.RecogniserCameraErrorSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraActions
import com.instacart.shopper.receipt_ocr.RecognizerCameraSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec
import com.instacart.shopper.receipt_ocr.RecognizerTorchState
import com.instacart.shopper.toolbar.compose.TopNavViewState
import dagger.Lazy

/**
 * Preview of the error state: the recognizer slot is fixed to RecogniserCameraErrorSlot, so the
 * screen renders its error path without a real recognizer.
 */
@PreviewShopper
@Composable
private fun ReceiptCameraScreenErrorPreview() {
  // Remembered so that tapping the flash button toggles its icon inside the interactive preview;
  // true means the flash starts off.
  val flashOff = remember { mutableStateOf(true) }
  PreviewThemeShopper {
    // Every other callback is a no-op, so only the flash button reacts to input here.
    ReceiptCameraScreen(
      slotRenderer = ReceiptCameraSlotRendererImpl(
        recognizerCameraSlot = Lazy<RecognizerCameraSlot> { RecogniserCameraErrorSlot },
        cameraSlot = Lazy<CameraSlot> {
          // Placeholder camera surface for the preview
          object : CameraSlot {
            @Composable
            override fun Camera(
              spec: CameraSlotSpec,
              modifier: Modifier
            ) {
              // A solid fill shows the bounds the camera surface takes in the layout without
              // needing camera hardware.
              Box(modifier.background(ColorSpec.SystemSuccessRegular.value(), RectangleShape))
            }
          }
        },
      ),
      eventHandler = {},
      uiState = ReceiptCameraUiState(
        badgeState = BadgeState(0),
        subtitle = "Validate the transaction details by capturing the whole receipt—you can take up to 3 photos.".toTextSpec(),
        takePhotoBottomBarSpec = TakePhotoBottomBarSpec(
          onTakePhotoClick = {},
          onDoneButtonClick = {},
        ),
        cameraSpec = RecognizerCameraSpec(
          RectF(0.1f, 0f, 0.9f, 0f),
          RecognizerTorchState(
            showOnDetectedText = {},
            clearOnPhotoTaken = {},
            isVisible = true,
          ),
          {},
          {},
          RecognizerCameraActions(emptyMap(), {}),
          true,
          null,
        ),
        photoCarouselSpec = PhotoCarouselSpec(emptyList(), {}),
        flashButtonSpec = FlashButtonSpec(
          isShow = true,
          isFlashOff = flashOff.value,
          onClick = { flashOff.value = !flashOff.value },
        ),
        constraintTextSpec = null,
        bottomBarText = null,
      ),
      topNavViewState = TopNavViewState(),
    )
  }
}
