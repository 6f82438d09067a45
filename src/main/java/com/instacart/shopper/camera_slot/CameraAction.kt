/*
 * Defines the commands a camera can be sent: capture an image, focus at a point, or set a zoom
 * level.
 */
package com.instacart.shopper.camera_slot

import java.util.UUID

sealed class CameraAction {
  /**
   * Each instance gets a fresh random key when built, so two equal FocusAt or SetZoom values still
   * carry different keys.
   */
  val key: String = UUID.randomUUID().toString()

  class CaptureImage : CameraAction()

  data class FocusAt(val x: Float = 0f, val y: Float = 0f) : CameraAction()

  data class SetZoom(
    val zoomLevel: Float = 0f,
  ) : CameraAction()
}
