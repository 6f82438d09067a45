/*
 * Declares a composable that draws a camera, driven only by a CameraSlotSpec and a layout
 * modifier.
 */
package com.instacart.shopper.camera_slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public interface CameraSlot {
  @Composable
  public fun Camera(
    cameraSlotSpec: CameraSlotSpec,
    modifier: Modifier,
  )
}
