/*
 * Outcomes the view model turns into state: either a ready UiState for the loaded screen, or an
 * error whose cause may be null.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import com.instacart.shopper.mvi.MviResult

sealed class ShelfPhotoViewerResult : MviResult() {
    data class ScreenLoad(val uiState: ShelfPhotoViewerState.UiState) : ShelfPhotoViewerResult()
    data class Error(val throwable: Throwable?) : ShelfPhotoViewerResult()
}
