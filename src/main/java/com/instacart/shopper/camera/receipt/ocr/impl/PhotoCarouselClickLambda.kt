/*
 * Turns a tap on a carousel photo into a view model event carrying the tapped item.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem

internal class PhotoCarouselClickLambda(
    private val vm: ReceiptCameraVm,
) : (PhotoItem) -> Unit {
    override fun invoke(item: PhotoItem) {
        vm.processInput(ReceiptCameraEvent.PhotoCarouselItemClick(item))
    }
}
