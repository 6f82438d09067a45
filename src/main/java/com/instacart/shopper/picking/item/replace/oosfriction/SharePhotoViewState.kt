/*
 * Holds the screen state for sharing item photos with a customer; EMPTY equals the defaults:
 * loading, nothing shown and both actions disabled.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

data class SharePhotoViewState(
    val isLoading: Boolean = true,
    val customerName: String = "",
    val itemName: String = "",
    val canAddPhotos: Boolean = false,
    val photos: List<String> = emptyList(),
    val canSendMessage: Boolean = false
) {
    companion object {
        val EMPTY = SharePhotoViewState()
    }
}
