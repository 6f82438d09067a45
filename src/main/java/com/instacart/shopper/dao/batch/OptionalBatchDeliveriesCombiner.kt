/*
 * Combines a possibly absent batch with a delivery list. An absent batch stays absent; otherwise a
 * copy of the batch is returned with orderDeliveries replaced by the list.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.BiFunction

object OptionalBatchDeliveriesCombiner : BiFunction<ISOptional<ISBatch>, List<ISOrderDelivery>, ISOptional<ISBatch>> {
    override fun apply(batchOptional: ISOptional<ISBatch>,
        deliveriesList: List<ISOrderDelivery>): ISOptional<ISBatch> {
        return ISOptional(
            batchOptional.value
                ?.copy(orderDeliveries = deliveriesList)
        )
    }
}
