/*
 * Reads the receipt OCR try count from a delivery's client settings, as a stateless RxJava
 * Function object that can be used in map steps.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the stored OCR try counter.
 */
internal object ReceiptTryCounterFunction : Function<OrderDeliveryClientSettings, Int> {
    override fun apply(clientSettings: OrderDeliveryClientSettings): Int {
        return clientSettings.receiptOcrTryCounter.tryCounter
    }
}
