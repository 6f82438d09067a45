/*
 * Declares receipt OCR operations as RxJava Singles: scanning frame image paths for a country, and
 * validating a recognizer result.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.receipt_ocr.MBRecognizerResult
import com.instacart.shopper.receipt_ocr.ReceiptOcrResult
import io.reactivex.rxjava3.core.Single

interface DeliveryReceiptApi {
    fun scanReceiptFrames(countryCode: String, receiptPaths: List<String>): Single<ReceiptOcrResult>
    fun validateReceiptOcrResult(result: MBRecognizerResult): Single<ReceiptOcrValidationResult>

    /**
     * create returns the concrete implementation bound to one batch and delivery id pair.
     */
    fun interface Factory {
        fun create(batchId: Long, deliveryId: Long): DeliveryReceiptApiImpl
    }
}
