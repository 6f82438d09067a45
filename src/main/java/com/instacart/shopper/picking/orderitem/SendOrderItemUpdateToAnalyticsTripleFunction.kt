/*
 * Combines an optional, a batch and a delivery into one Triple, in that order, for use where three
 * sources are merged for the analytics update. The optional's contents stay untyped.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function3

object SendOrderItemUpdateToAnalyticsTripleFunction : Function3<ISOptional<*>, ISBatch, ISOrderDelivery, Triple<ISOptional<*>, ISBatch, ISOrderDelivery>> {
    override fun apply(o: ISOptional<*>, b: ISBatch, d: ISOrderDelivery): Triple<ISOptional<*>, ISBatch, ISOrderDelivery> {
        return Triple(o, b, d)
    }
}
