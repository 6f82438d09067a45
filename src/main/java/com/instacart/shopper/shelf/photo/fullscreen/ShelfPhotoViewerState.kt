/*
 * Holds the viewer's UI data; the defaults describe the initial screen, which is loading, with no
 * title, image or error.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.images.BoundingBoxNetworkImage

data class ShelfPhotoViewerState(
    val uiState: UiState = UiState(),
) {

    data class UiState(
        val isLoading: Boolean = true,
        val title: RichTextSpec? = null,
        val imageSlot: BoundingBoxNetworkImage? = null,
        val errorContentSpec: ErrorContentSpec? = null,
    )
}
