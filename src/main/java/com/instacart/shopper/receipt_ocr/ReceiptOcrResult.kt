package com.instacart.shopper.receipt_ocr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a receipt scan gives: a recognized receipt, a frame seen while scanning, a failure, or a
 * skipped scan (the engine was closed or not ready).
 */
sealed class ReceiptOcrResult : Parcelable {
    @Parcelize
    data class Success(val mbResult: MBRecognizerResult) : ReceiptOcrResult()

    @Parcelize
    data class Frame(val mbResult: MBRecognizerResult) : ReceiptOcrResult()

    @Parcelize
    data class Failure(val throwable: Throwable) : ReceiptOcrResult()

    @Parcelize
    data class Skip(val batterySufficient: Boolean, val imageCount: Int) : ReceiptOcrResult()
}
