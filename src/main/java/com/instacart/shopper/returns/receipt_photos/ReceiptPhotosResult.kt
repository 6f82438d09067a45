/*
 * Lists the outcomes emitted as MviResult values: a one-off effect, one added photo, the new photo
 * list after a deletion, or the photos present when the screen loads.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.shopper.mvi.MviResult

sealed class ReceiptPhotosResult : MviResult() {
    data class Effect(val effect: ReceiptPhotosEffect) : ReceiptPhotosResult()

    data class PhotosUpdated(val newPhoto: String) : ReceiptPhotosResult()

    data class PhotoDeleted(val newPhotos: java.util.ArrayList<String>) : ReceiptPhotosResult()

    data class ScreenLoaded(
        val existingPhotos: List<String>
    ) : ReceiptPhotosResult()
}
