package com.instacart.shopper.agent_support

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.functions.Function

class BatchHasRxDelivery(
    val helper: SupportBatchHelperImpl
) : Function<ISOptional<ISBatch>, Boolean> {

    // True when any order delivery of the batch is an Rx delivery
    override fun apply(batchOptional: ISOptional<ISBatch>): Boolean {
        // A missing batch or a null delivery list becomes an empty list, so the result is false.
        val orderDeliveries = batchOptional.value?.orderDeliveries.orEmpty()
        // Comparing with true counts a null flag as false.
        return orderDeliveries.any { it.isRxDelivery == true }
    }
}
