/*
 * These are the inputs the receipt photos view model takes: screen load, save, take photo, a
 * captured file path, and deleting one photo by index.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
  class ScreenLoad : Event()

  class SaveClicked : Event()

  class TakePhotoClicked : Event()

  data class PhotoCaptured(val newPhotoFilePath: String) : Event()

  data class DeletePhotoClicked(
    val photos: List<String>,
    val indexToDelete: Int,
  ) : Event()
}
