/*
 * Implements both camera slot interfaces for previews by drawing a Box in a single success colour.
 * Each implementation ignores its spec, so only the modifier from the caller decides the size and
 * placement.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.camera_slot.CameraSlot
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.receipt_ocr.RecognizerCameraSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec

/**
 * Camera surfaces for the screen previews: a solid fill shows the bounds the camera takes in the
 * layout without camera hardware.
 */
internal class PreviewRecognizerCameraSlot : RecognizerCameraSlot {
  @Composable
  override fun RecognizerCamera(spec: RecognizerCameraSpec, modifier: Modifier) {
    // The spec is unused, so every preview looks the same whatever capture settings it is given.
    Box(modifier.background(ColorSpec.SystemSuccessRegular.value(), RectangleShape))
  }
}

internal class PreviewCameraSlot : CameraSlot {
  @Composable
  override fun Camera(cameraSlotSpec: CameraSlotSpec, modifier: Modifier) {
    Box(modifier.background(ColorSpec.SystemSuccessRegular.value(), RectangleShape))
  }
}
