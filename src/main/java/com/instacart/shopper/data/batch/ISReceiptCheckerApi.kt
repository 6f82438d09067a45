/*
 * Declares a factory that builds an ISReceiptCheckerApiImpl from a batch and an order delivery.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

interface ISReceiptCheckerApi {

    interface Factory {
        fun create(
            batch: ISBatch,
            delivery: ISOrderDelivery
        ): ISReceiptCheckerApiImpl
    }
}
