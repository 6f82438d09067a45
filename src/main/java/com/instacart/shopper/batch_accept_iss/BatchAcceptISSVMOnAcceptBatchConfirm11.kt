/*
 * Unwraps the ISOptional from the accept-confirm batch fetch into an ISBatch through its value()
 * call.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object BatchAcceptISSVMOnAcceptBatchConfirm11 : Function<ISOptional<ISBatch>, ISBatch> {
    override fun apply(it: ISOptional<ISBatch>) = it.value()
}
