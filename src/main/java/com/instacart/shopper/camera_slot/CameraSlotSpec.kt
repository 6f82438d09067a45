/*
 * Gathers one camera's configuration and callbacks: torch state, error and result handlers,
 * pending actions, zoom level and whether image analysis is on.
 */
package com.instacart.shopper.camera_slot

public data class CameraSlotSpec(
  val torchState: TorchState,
  val onException: (CameraException) -> Unit,
  val onCameraResult: (CameraResult) -> Unit,
  val cameraAction: CameraActions,
  internal val zoomLevel: Float = 1f,
  internal val enableImageAnalysis: Boolean = false,
) {
  /**
   * Builds the string by hand from the same fields a data class would print, including the two
   * internal ones.
   */
  override fun toString(): String {
    return "CameraSlotSpec(torchState=$torchState, onException=$onException, " +
        "onCameraResult=$onCameraResult, cameraAction=$cameraAction, zoomLevel=$zoomLevel, " +
        "enableImageAnalysis=$enableImageAnalysis)"
  }
}
