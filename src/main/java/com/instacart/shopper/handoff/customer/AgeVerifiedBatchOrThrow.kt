/*
 * Unwraps an emitted ISOptional into its ISBatch, throwing IllegalStateException with the view
 * model's batch id when it is empty.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class AgeVerifiedBatchOrThrow(private val viewModel: ISPSHandoffListVm) : Function<Any, ISBatch> {
    override fun apply(t: Any): ISBatch = ((t as ISOptional<*>).value ?: throw IllegalStateException("BatchId already cleaned up [${viewModel.batchId.value}]")) as ISBatch
}
