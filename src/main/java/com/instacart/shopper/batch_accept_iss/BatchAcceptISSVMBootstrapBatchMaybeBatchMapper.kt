/*
 * Ignores the upstream value and returns the batch given at construction, so a load step emits
 * that batch again.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class BatchAcceptISSVMBootstrapBatchMaybeBatchMapper(
    private val batch: ISBatch
) : Function<Any, ISBatch> {
    override fun apply(result: Any): ISBatch {
        return batch
    }
}
