package com.instacart.shopper.delivery.receipt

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
