/*
 * These are one-off view model outputs: Navigate carries a camera route to launch, and
 * FinishWithSuccess carries the photo paths to return.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviEffect

sealed class ReceiptPhotosEffect : MviEffect() {
  data class Navigate(val route: CameraRoute) : ReceiptPhotosEffect()
  data class FinishWithSuccess(val photoPaths: List<String>) : ReceiptPhotosEffect()
}
