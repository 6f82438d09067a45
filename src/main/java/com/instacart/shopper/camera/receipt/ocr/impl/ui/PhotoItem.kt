/*
 * Pairs a list key, which must be unique within a carousel, with a photo source: either a Uri or
 * an in-memory Bitmap.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.graphics.Bitmap
import android.net.Uri

data class PhotoItem(
    val key: String,
    val item: Item,
) {

    sealed class Item {
        data class UriPhotoItem(
            val uri: Uri,
        ): Item()

        data class BitmapPhotoItem(
            val bitmap: Bitmap,
        ): Item()
    }
}
