package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviResult

/**
 * Error wraps any Throwable; ScreenLoad carries the display name, null while unknown.
 */
sealed class Result : MviResult() {
    class DismissAlert : Result()
    data class CameraResult(val resultCode: Int) : Result()
    data class Error(val throwable: Throwable) : Result()
    data class ScreenLoad(val customerNameWithLastInitial: String?) : Result()
    data class TakePhotoClick(val route: CameraRoute) : Result()
}
