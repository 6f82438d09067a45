package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

class BatchAcceptISSVMBootstrapBatchMaybeBatchMapper(
    private val batch: ISBatch
) : Function<ISResultData<*>, ISBatch> {
    /**
     * The fetch result is discarded, and the batch given at construction passes through unchanged.
     */
    override fun apply(result: ISResultData<*>): ISBatch {
        return batch
    }
}
