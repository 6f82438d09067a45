/*
 * Holds an optional photo for the temporary frame; the defaults mean no photo, auto-dismissible,
 * and a no-op dismiss callback.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem

data class TempPhotoFrame(
    val photoFrame: PhotoItem? = null,
    val autoDismissible: Boolean = true,
    val onAutoDismiss: () -> Unit = {},
)
