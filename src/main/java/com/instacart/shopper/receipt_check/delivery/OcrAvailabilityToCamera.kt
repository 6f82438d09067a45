package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Function

/**
 * Maps OCR availability to a camera: true selects the OCR camera, false selects the regular
 * fallback camera.
 */
object OcrAvailabilityToCamera : Function<Boolean, ReceiptCamera> {
    override fun apply(available: Boolean): ReceiptCamera {
        return if (available) {
            ReceiptCamera.OCR
        } else {
            ReceiptCamera.FALLBACK_REGULAR_CAMERA
        }
    }
}
