/*
 * For each delivery list it receives, returns a present optional holding a copy of the stored
 * batch with its deliveries replaced by that list.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

class BatchWithDeliveries(
    private val batch: ISBatch
) : Function<List<ISOrderDelivery>, ISOptional<ISBatch>> {
    override fun apply(deliveries: List<ISOrderDelivery>): ISOptional<ISBatch> =
            ISOptional(batch.copy(orderDeliveries = deliveries))
}
