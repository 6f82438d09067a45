package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.functions.Function

/**
 * Maps a camera auto-start event to an Effect result that carries the event's camera effect
 * unchanged.
 */
object CameraStartMapper : Function<ReceiptCheckEvent.CameraAutoStart, ReceiptCheckResult> {
    override fun apply(start: ReceiptCheckEvent.CameraAutoStart): ReceiptCheckResult {
        return ReceiptCheckResult.Effect(start.cameraEffect)
    }
}
