/*
 * Defines the events fed into the receipt check: screen load, camera and scanner results, bag
 * count changes and navigation actions.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.receipt_check.AnalyticsCameraType
import com.instacart.shopper.receipt_ocr.ReceiptOcrResult
import com.instacart.shopper.scan.ISBarcode

sealed class ReceiptCheckEvent : MviEvent() {
    data class ScreenLoad(val isRestoreState: Boolean = false) : ReceiptCheckEvent()
    /**
     * Carries a ready StartCamera effect, and thus its route, back in as an event.
     */
    data class CameraAutoStart(val cameraEffect: ReceiptCheckEffect.StartCamera) : ReceiptCheckEvent()
    data class CameraResult(
        val photos: ArrayList<*>?,
        val cameraOcrResults: ReceiptOcrResult?,
        val analyticsCameraType: AnalyticsCameraType,
        val analyticsCpuPowerIndex: Float?
    ) : ReceiptCheckEvent()

    data class ScannerResult(val barcode: ISBarcode?) : ReceiptCheckEvent()
    data class UpdateBagCount(val bagCount: Int?) : ReceiptCheckEvent()
    /**
     * Back is a plain class, so each instance is distinct, while Next and ActionButtonClick are
     * singletons.
     */
    class Back : ReceiptCheckEvent()
    data object Next : ReceiptCheckEvent()
    data object ActionButtonClick : ReceiptCheckEvent()
}
