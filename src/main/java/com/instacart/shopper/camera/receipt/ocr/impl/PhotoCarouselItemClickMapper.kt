/*
 * Turns a click on a photo carousel item into a ShowTempPhotoItemResult that carries the clicked
 * item unchanged.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.functions.Function

internal object PhotoCarouselItemClickMapper : Function<ReceiptCameraEvent.PhotoCarouselItemClick, ReceiptCameraResult> {
    override fun apply(t: ReceiptCameraEvent.PhotoCarouselItemClick): ReceiptCameraResult {
        return ReceiptCameraResult.ShowTempPhotoItemResult(t.item)
    }
}
