/*
 * Click handler that forwards the tapped carousel photo item unchanged to the view model as a
 * carousel click event.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem

private class PhotoCarouselItemClicked(
    private val vm: ReceiptCameraVm
) : (PhotoItem) -> Unit {
    override fun invoke(photo: PhotoItem) {
        vm.processInput(ReceiptCameraEvent.PhotoCarouselItemClick(photo))
    }
}
