/*
 * Inputs the viewer view model accepts. ScreenLoad carries the parceled photo data taken from the
 * intent, and DismissError carries no data.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.shelf.photo.ShelfPhotoViewerData

sealed class ShelfPhotoViewerEvent : MviEvent() {

    data class ScreenLoad(val shelfPhotoData: ShelfPhotoViewerData) : ShelfPhotoViewerEvent()

    data object DismissError : ShelfPhotoViewerEvent()
}
