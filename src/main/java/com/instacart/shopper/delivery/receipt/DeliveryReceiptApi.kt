package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.receipt_ocr.MBRecognizerResult
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

/**
 * Receipt OCR calls scoped to one delivery. The factory fixes batchId and deliveryId at creation.
 */
interface DeliveryReceiptApi {
    fun scanReceiptFrames(orderToken: String, imageList: List<*>): SingleResumeNext<*>
    fun validateReceiptOcrResult(blinkOcrValue: MBRecognizerResult): SingleOnErrorReturn<*>

    fun interface Factory {
        fun create(batchId: Long, deliveryId: Long): DeliveryReceiptApiImpl
    }
}
