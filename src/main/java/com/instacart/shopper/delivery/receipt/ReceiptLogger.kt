package com.instacart.shopper.delivery.receipt

import android.util.Log
import com.instacart.shopper.receipt_ocr.ReceiptOcrResult

/**
 * Receipt-photo logging. A non-null eventName also sends an analytics event.
 */
interface ReceiptLogger {
    fun log(
        priority: Int,
        message: String,
        eventName: String? = null,
        throwable: Throwable? = null
    )

    fun interface Factory {
        fun create(batchId: Long, deliveryId: Long): ReceiptLoggerImpl
    }
}

/**
 * Logs the outcome of one receipt recognition: a failure as an error with its throwable, any other
 * outcome as an info line naming it.
 */
fun ReceiptLogger.log(result: ReceiptOcrResult) {
    when (result) {
        is ReceiptOcrResult.Failure -> log(Log.ERROR, "Receipt OCR failed", throwable = result.throwable)
        else -> log(Log.INFO, "Receipt OCR result: ${result.javaClass.simpleName}")
    }
}
