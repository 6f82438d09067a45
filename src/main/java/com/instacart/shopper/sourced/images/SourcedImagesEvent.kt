/*
 * Screen events: loading, dismissing an error, tapping add photo for an angle and index, a
 * captured image's path, and submitting.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.mvi.MviEvent

sealed class SourcedImagesEvent : MviEvent() {
    data object ScreenLoad : SourcedImagesEvent()
    data object DismissError : SourcedImagesEvent()
    data class AddPhotoClicked(val angle: PhotoAngle, val index: Int) : SourcedImagesEvent()
    data class PhotoCaptured(val imagePath: String) : SourcedImagesEvent()
    data object SubmitClicked : SourcedImagesEvent()
}
