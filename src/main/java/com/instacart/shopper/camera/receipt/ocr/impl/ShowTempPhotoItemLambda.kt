package com.instacart.shopper.camera.receipt.ocr.impl

internal class ShowTempPhotoItemLambda(
    private val vm: ReceiptCameraVm,
    private val result: ReceiptCameraResult,
) : () -> Unit {
    /**
     * Throws ClassCastException before sending anything unless result is a
     * ShowTempPhotoItemResult.
     */
    override fun invoke() {
        // The result is expected to be a ShowTempPhotoItemResult
        (result as ReceiptCameraResult.ShowTempPhotoItemResult)
        vm.processInput(ReceiptCameraEvent.HideTempPhotoFrameEvent(false))
    }
}
