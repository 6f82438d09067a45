/*
 * Lists the closed set of inputs this screen's MVI flow accepts; each is a payload-free singleton,
 * so events differ only by type.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.mvi.MviEvent

sealed class SourcedImagesOrientationEvent : MviEvent() {

    data object DismissError : SourcedImagesOrientationEvent()

    data object ScreenLoad : SourcedImagesOrientationEvent()

    data object PrimaryButtonClicked : SourcedImagesOrientationEvent()

    data object SourcedImagesSubmitted : SourcedImagesOrientationEvent()

    data object Finish : SourcedImagesOrientationEvent()
}
