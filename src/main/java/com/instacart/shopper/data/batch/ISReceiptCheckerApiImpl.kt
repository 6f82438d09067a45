/*
 * Holds a batch and an order delivery as read-only properties and has no behavior of its own.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

class ISReceiptCheckerApiImpl(
    val batch: ISBatch,
    val delivery: ISOrderDelivery
)
