package com.instacart.telvaren.v2

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISReceiptCheckerApiImpl
import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * Needs no component. The checker is built only from the batch and delivery passed to create.
 */
class ISReceiptCheckerApiCreator : ISReceiptCheckerApi.Factory {
                    override fun create(batch: ISBatch, delivery: ISOrderDelivery): ISReceiptCheckerApiImpl {
                        return ISReceiptCheckerApiImpl(batch, delivery)
                    }
                }
